/*
 * Gson-mapped page envelope carrying offset and page cursors, totals and the typed payload in
 * data.
 */
package zalrivex.client.api.models.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class BasePagination<T>(
        @SerializedName("isLast")
        val isLast: Boolean,
        @SerializedName("nextOffset")
        val nextOffset: Int,
        @SerializedName("nextPage")
        val nextPage: Int,
        @SerializedName("offset")
        val offset: Int,
        @SerializedName("page")
        val page: Int,
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("total")
        val total: Int,
        @SerializedName("totalPages")
        val totalPages: Int,
        @SerializedName("data")
        val data: T
)
