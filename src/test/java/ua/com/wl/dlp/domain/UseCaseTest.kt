/*
 * Tests UseCase.safeApiCall, which wraps a Retrofit call into a Result. An error response becomes
 * a Failure of the exception type the caller builds, with the server's error code as its message,
 * and that message then picks the title from getApiExceptionTitle.
 */
package ua.com.wl.dlp.domain

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import io.uployal.espressocentral.R
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle

@RunWith(RobolectricTestRunner::class)
class UseCaseTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Exposes safeApiCall to the tests; every failure is built as an AuthException that carries
     * the mapped message and its cause.
     */
    private object Calls : UseCase(ErrorsMapper()) {
        fun <T> run(call: suspend () -> Response<T>): Result<T?> = runBlocking {
            safeApiCall(call) { message, cause -> AuthException(message, cause) }
        }
    }

    /**
     * An error Response with the given status and a JSON body.
     */
    private fun error(code: Int, body: String) =
        Response.error<String>(code, ResponseBody.create(MediaType.parse("application/json"), body))

    private fun title(result: Result<*>) =
        getApiExceptionTitle(context, (result as Result.Failure).error.message)

    @Test
    fun theServersErrorCodeBecomesTheMessageThatPicksTheTitle() {
        // The body's "code" field, not its "message", becomes the exception's message.
        val result = Calls.run { error(400, """{"code": "WRONG_PASSWORD", "message": "no match"}""") }
        val failure = (result as Result.Failure).error
        // The cause is the HttpException raised for the error response.
        assertTrue(failure is AuthException && failure.cause is HttpException)
        assertEquals("WRONG_PASSWORD", failure.message)
        assertEquals(context.getString(R.string.REGISTRATION_REQUEST_ERROR), title(result))
    }

    @Test
    fun anErrorWithoutACodeGetsTheGenericTitleAndASuccessItsBody() {
        // A body without a JSON code, and a thrown IOException, both leave a message that maps to
        // the generic API_ERROR title.
        assertEquals(context.getString(R.string.API_ERROR), title(Calls.run { error(502, "<html>Bad gateway</html>") }))
        assertEquals(context.getString(R.string.API_ERROR), title(Calls.run<String> { throw IOException("offline") }))
        // A successful response yields its body as the Success value.
        assertEquals(Result.Success("ok"), Calls.run { Response.success("ok") })
    }
}
