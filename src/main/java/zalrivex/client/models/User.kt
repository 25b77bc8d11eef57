/*
 * Holds a user profile that Gson reads from JSON, with @SerializedName mapping keys such as
 * "surname" and "gps" onto these properties, and @Keep stops shrinkers from renaming them. Helpers
 * turn the raw status text into an enum and build a display name. The update overloads change
 * groups of fields in place and return the same instance, so calls can be chained.
 */
package zalrivex.client.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep data class User
(
		var id: Long? = null,
		@SerializedName("name") var firstName: String? = null,
		@SerializedName("surname") var lastName: String? = null,
		@SerializedName("midname") var patronymic: String? = null,
		@SerializedName("user_id") var userId: String? = null,
		var birthday: String? = null,
		var weight: Int? = 0,
		var height: Int? = 0,
		var photo: String? = null,
		var phone: String? = null,
		@SerializedName("is_approved") var isApproved: Int? = 0,
		@SerializedName("is_root") var isRoot: Int? = 0,
		var car: Car? = null,
		var address: Address? = null,
		@SerializedName("gps") var location: GpsLocation? = null,
		var status: String? = null,
		var push: String? = null
) : Serializable
{
	@Keep enum class Status(val value: String)
	{
		NEW("new"),
		ACTIVE("active"),
		DISABLED("disabled"),
		UNKNOWN("unknown"),
		ONHOLD("onhold")
	}
	
	// Compares the raw text with each value, case-sensitively, so null, "Active" or any unlisted
	// text gives UNKNOWN.
	fun status(): Status = Status.values().find { it.value == status } ?: Status.UNKNOWN
	val fullName: String get() {
		val sb = StringBuilder()
		if (firstName != null) {
			sb.append(firstName)
		}

		if (lastName != null) {
			sb.append(' ').append(lastName)
		}

		if (patronymic != null) {
			sb.append(' ').append(patronymic)
		}
		// Null parts are skipped, and trim drops the leading space when firstName is null, so only
		// lastName "Lee" gives "Lee".
		return sb.toString().trim()
	}

	fun update(firstName: String, lastName: String, patronymic: String?): User {
		this.firstName = firstName
		this.lastName = lastName
		this.patronymic = patronymic
		return this
	}

	// A root user has the is_root flag set to 1
	@JvmName("isRootUser")
	fun isRoot(): Boolean {
		// Null, 0 or 2 all count as not root; @JvmName keeps this function from clashing with the
		// isRoot property's JVM getter.
		return isRoot == 1
	}

	fun update(birthday: String, height: Int, weight: Int): User {
		this.birthday = birthday
		this.height = height
		this.weight = weight
		return this
	}

	// Like the other overloads, this mutates this object, so every holder of the reference sees
	// the new values.
	fun update(firstName: String, lastName: String, patronymic: String?, birthday: String, height: Int, weight: Int): User {
		this.firstName = firstName
		this.lastName = lastName
		this.patronymic = patronymic
		this.birthday = birthday
		this.height = height
		this.weight = weight
		return this
	}

	fun update(photo: String): User {
		this.photo = photo
		return this
	}
}
