package ua.com.wl.dlp.data.api.requests.consumer

import com.google.gson.annotations.SerializedName

/** The device the consumer uses the app on. */
data class DeviceInfoRequest(
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("platform")
    val platform: String = "android"
)
