/*
 * Gives Gson the one project status it recognises.
 */
package ua.com.wl.dlp.data.api.responses.embedded.charity

import com.google.gson.annotations.SerializedName

/** A social project's status; any other status the server sends reads as null. */
enum class CharityStatusEnum {
    /**
     * Matched exactly, so "active" also reads as null.
     */
    @SerializedName("ACTIVE")
    ACTIVE
}
