package ua.com.wl.dlp.data.api.requests.consumer

import com.google.gson.annotations.SerializedName

/** A request to be contacted, with the name, email and phone to reach the sender at. */
data class FeedbackRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("phone")
    val phone: String
)
