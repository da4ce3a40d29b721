package ua.com.wl.dlp.data.api.requests.consumer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** The profile's fields to change: the consumer's gender. */
data class ProfileRequest(
    @SerializedName("gender")
    val gender: Gender
)
