package ua.com.wl.dlp.data.api.responses.consumer

import com.google.gson.annotations.SerializedName

/** The code that identifies the signed-in consumer at the till, drawn as a QR code. */
data class QrCodeResponse(
    @SerializedName("qr_code")
    val qrCode: String
)
