package ua.com.wl.dlp.data.api.requests.social_project

import com.google.gson.annotations.SerializedName

/** The consumer's bonuses given to a social project. */
data class ParticipateRequest(
    @SerializedName("amount")
    val amount: Long
)
