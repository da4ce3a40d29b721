/*
 * Wraps each endpoint's payload in one envelope. isOk compares the status exactly, including case.
 */
package ua.com.wl.dlp.data.api.responses

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a request it carried out: "status" is "ok", and "data" holds what the
 * request asked for, if anything.
 */
class BaseResponse<T>(
    @SerializedName("status")
    val status: String?,
    @SerializedName("data")
    val data: T? = null
) {
    /**
     * A null status, or any other text such as "OK", gives false.
     */
    fun isOk() = status == OK

    companion object {
        const val OK = "ok"
    }
}
