package ua.com.wl.stubs

import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.reflect.KFunction
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.requests.auth.AuthRequest
import ua.com.wl.dlp.data.api.requests.auth.CardsStatusRequest
import ua.com.wl.dlp.data.api.requests.auth.DeleteProfileRequest
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SignUpRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.api.requests.auth.TokenRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.auth.AuthResponse
import ua.com.wl.dlp.data.api.responses.auth.TokensResponse

/**
 * The stub's endpoints of AuthApiV2: the registered phones and their auth ways, SMS codes (a fresh
 * one per request, at most the seed's number an hour, each good for one use), sessions with their
 * tokens, sign-out and deletion of a profile. It sends no SMS: each one goes to [outbox] and is
 * printed, as the SMS gateway would deliver it.
 */
class AuthEndpoints(private val server: StubServer) {

    /** A signed-in session of the consumer with the phone [phone]. */
    class Session(val phone: String, val tokens: TokensResponse)

    /** The registered consumers by their phone's digits. */
    val consumers = server.seed.consumers.associateBy { it.phone.filter(Char::isDigit) }.toMutableMap()
    private val sessions = mutableListOf<Session>()
    private val codes = mutableMapOf<String, String>()
    private val sentAt = mutableMapOf<String, MutableList<Long>>()
    private val random = SecureRandom()

    /** Each SMS sent, as the phone's digits and the text, the latest last. */
    val outbox = mutableListOf<Pair<String, String>>()

    init {
        on(AuthApiV2::auth) {
            val request = it.body<AuthRequest>()
            val consumer = consumers[phone(request.phone, request.isValidPhone)]
            ok(AuthResponse(consumer != null, consumer?.authWay ?: server.seed.defaultAuthWay))
        }
        on(AuthApiV2::requestSmsCode) {
            sendCode(phone(it.body<SmsCodeRequest>().phone))
            ok()
        }
        on(AuthApiV2::signIn) {
            val request = it.body<SignInRequest>()
            val phone = phone(request.phone)
            if (phone !in consumers) throw ApiError(404, "CONSUMER_INVALID_CREDENTIAL", "No consumer has this phone")
            useCode(phone, request.code)
            ok(open(phone))
        }
        on(AuthApiV2::signUp) {
            val request = it.body<SignUpRequest>()
            val phone = phone(request.phone)
            if (phone in consumers) throw ApiError(409, "MOBILE_PHONE_REGISTERED", "This phone is registered")
            useCode(phone, request.code)
            consumers[phone] = Consumer(phone, request.name, server.seed.defaultAuthWay, request.email)
            ok(open(phone))
        }
        on(AuthApiV2::cardsStatus) {
            val request = it.body<CardsStatusRequest>()
            val phone = phone(request.phone)
            checkCode(phone, request.code)
            ok()
        }
        on(AuthApiV2::refreshToken) {
            val token = it.body<TokenRequest>().token
            val session = sessions.find { s -> s.tokens.refreshToken == token } ?: throw invalidToken()
            sessions -= session
            ok(open(session.phone))
        }
        on(AuthApiV2::verification) {
            val token = it.body<TokenRequest>().token
            ok((sessions.find { s -> s.tokens.accessToken == token } ?: throw invalidToken()).tokens)
        }
        on(AuthApiV2::signOut) {
            sessions -= session(it)
            ok()
        }
        on(AuthApiV2::sendValidationCode) {
            sendCode(session(it).phone)
            ok()
        }
        on(AuthApiV2::deleteProfile) {
            val phone = session(it).phone
            useCode(phone, it.body<DeleteProfileRequest>().code)
            consumers -= phone
            sessions.removeAll { s -> s.phone == phone }
            ok()
        }
    }

    /** The session whose access token [call] sends; NOT_AUTHENTICATED without one. */
    fun session(call: Call) = sessions.find { it.tokens.accessToken == call.token }
        ?: throw ApiError(401, "NOT_AUTHENTICATED", "No session has this access token")

    private fun on(function: KFunction<*>, handler: (Call) -> Any?) = server.route(AuthApiV2::class.java, function, handler)

    private fun ok(data: Any? = null) = BaseResponse(BaseResponse.OK, data)

    /** The phone's digits; MOBILE_PHONE_INVALID unless it has 10 to 15 and the app found it [valid]. */
    private fun phone(phone: String?, valid: Boolean = true) = phone.orEmpty().filter(Char::isDigit).also {
        if (!valid || it.length !in 10..15) throw ApiError(400, "MOBILE_PHONE_INVALID", "Not a phone number: $phone")
    }

    private fun sendCode(phone: String) {
        val now = System.currentTimeMillis()
        val sent = sentAt.getOrPut(phone) { mutableListOf() }.apply { removeAll { now - it > TimeUnit.HOURS.toMillis(1) } }
        if (sent.size >= server.seed.smsCodesPerHour) {
            throw ApiError(429, "CODE_RETRIEVE_LIMIT_EXCEEDED", "${sent.size} codes were sent to this phone within an hour")
        }
        sent += now
        val code = "%06d".format(random.nextInt(1_000_000)).also { codes[phone] = it }
        outbox += phone to "Your code: $code"
        println("SMS gateway to +$phone: Your code: $code")
    }

    /** WRONG_PASSWORD unless [code] is the last one sent to [phone]. */
    private fun checkCode(phone: String, code: String?) {
        if (code == null || codes[phone] != code.trim()) throw ApiError(400, "WRONG_PASSWORD", "The code is not the one sent")
    }

    private fun useCode(phone: String, code: String?) {
        checkCode(phone, code)
        codes -= phone
    }

    private fun open(phone: String) = Session(phone, TokensResponse(UUID.randomUUID().toString(), UUID.randomUUID().toString()))
        .also { sessions += it }.tokens

    private fun invalidToken() = ApiError(401, "TOKEN_INVALID", "No session has this token")
}
