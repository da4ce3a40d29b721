/*
 * Turns any failure into the server's error code string, or null when there is none to read.
 * Nothing here throws on a body it cannot parse.
 */
package ua.com.wl.dlp.data.api.errors

import com.google.gson.JsonParser
import retrofit2.HttpException

/**
 * Reads the server's error code from the body of an HTTP error answer. The server answers an
 * error with a JSON object whose string field "code" holds the code, for example
 * {"code": "WRONG_PASSWORD", "message": "The code does not match"}.
 */
class ErrorsMapper {

    /**
     * The error code of [cause]; null when it is not an HTTP error or its body holds no code.
     */
    fun errorCode(cause: Throwable): String? {
        // string() consumes the error body, so it can be read only once per response.
        val body = (cause as? HttpException)?.response()?.errorBody()?.string() ?: return null
        return try {
            // Malformed JSON or a body that is not an object throws a RuntimeException, caught
            // below. A code that is JSON null, an object or an array gives null.
            JsonParser.parseString(body).asJsonObject.get("code")?.takeIf { it.isJsonPrimitive }?.asString
        } catch (e: RuntimeException) {
            null
        }
    }
}
