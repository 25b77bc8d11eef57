/*
 * Lists the status strings that travel as JSON, and Gson maps them to constants through
 * SerializedName, while value keeps the same string for code that builds it by hand. CANCELED and
 * CANCEL stay distinct, and only CANCELED makes Panic.isActive false.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class Status(val value: String) {
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("assigned")
    ASSIGNED("assigned"),
    @SerializedName("update")
    UPDATE("update"),
    @SerializedName("canceled")
    CANCELED("canceled"),
    @SerializedName("proceed")
    PROCEED("proceed"),
    @SerializedName("done")
    DONE("done"),
    @SerializedName("sound")
    SOUND("sound"),
    @SerializedName("accepted")
    ACCEPTED("accepted"),
    @SerializedName("inplace")
    INPLACE("inplace"),
    @SerializedName("processed")
    PROCESSED("processed"),
    @SerializedName("cancel")
    CANCEL("cancel"),
    @SerializedName("completed")
    COMPLETED("completed"),
    @SerializedName("extended")
    EXTENDED("extended"),
    /**
     * The Kotlin name differs from the JSON string extend_timer.
     */
    @SerializedName("extend_timer")
    EXTENDED_TIMER("extend_timer")
}
