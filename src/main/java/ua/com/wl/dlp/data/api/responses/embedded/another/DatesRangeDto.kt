package ua.com.wl.dlp.data.api.responses.embedded.another

import com.google.gson.annotations.SerializedName

/** A date range as the server sends it, "yyyy-MM-dd HH:mm" strings. */
data class DatesRangeDto(
    @SerializedName("end")
    val end: String?
)
