/*
 * Loads the seed once at construction and serves HTTP on the loopback address once started, which
 * url needs. route takes the verb and path from the Retrofit annotation of the first interface
 * method with that name, making each {name} a capture group; a request goes to the first route
 * whose verb matches and whose pattern matches the whole path. A handler's result is sent as JSON
 * with 200, an ApiError with its status, code and message, any other exception with 500.
 */
package ua.com.wl.stubs

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlin.reflect.KFunction
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * A stand-in for the loyalty platform's server, the backend behind the app's Retrofit interfaces
 * (AuthApiV2, ShopsApiV2, FeedApiV2 and ConsumerApiV2). It is not the real server: a small HTTP
 * server on this machine's loopback, in memory, seeded from stubs/seed.json, doing the work each
 * endpoint names. Each endpoint is bound with [route] to the interface method it serves, at that
 * method's Retrofit verb and path; a part of the API registers its endpoints in its own class (as
 * [auth] and [data] do). A handler returns the answer's body, sent as JSON, or throws [ApiError],
 * sent with its status and the body {"code": …, "message": …} that the app's ErrorsMapper reads.
 */
class StubServer(seedFile: File = File("stubs/seed.json")) {

    val gson = Gson()
    val seed: Seed = seedFile.reader().use { gson.fromJson(it, Seed::class.java) }

    private class Route(val verb: String, val path: Regex, val names: List<String>, val handler: (Call) -> Any?)

    private val routes = mutableListOf<Route>()
    private var http: HttpServer? = null

    val auth = AuthEndpoints(this)
    val data = DataEndpoints(this)

    /** The base address the app's DLP_API_URL setting takes, for example http://127.0.0.1:8089/. */
    val url: String
        get() = http!!.address.let { "http://${it.address.hostAddress}:${it.port}/" }

    /** Serves [function] of the Retrofit interface [api] with [handler]; "{name}" in its path is a path value. */
    fun route(api: Class<*>, function: KFunction<*>, handler: (Call) -> Any?) {
        val (verb, path) = api.methods.first { it.name == function.name }.annotations.firstNotNullOf {
            when (it) {
                is GET -> "GET" to it.value
                is POST -> "POST" to it.value
                is PUT -> "PUT" to it.value
                is PATCH -> "PATCH" to it.value
                is DELETE -> "DELETE" to it.value
                else -> null
            }
        }
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        routes += Route(verb, Regex("/" + path.replace(Regex("\\{\\w+}"), "([^/]+)")), names, handler)
    }

    /** Listens on the loopback address at [port]; 0 takes a free one ([url] tells which). */
    fun start(port: Int = 0) = apply {
        http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { serve(it) }
            start()
        }
    }

    fun stop() = http?.stop(0)

    private fun serve(exchange: HttpExchange) = try {
        val path = exchange.requestURI.path
        val (status, body) = try {
            val (route, match) = routes.firstNotNullOfOrNull { route ->
                route.path.matchEntire(path)?.takeIf { route.verb == exchange.requestMethod }?.let { route to it }
            } ?: throw ApiError(404, "NOT_FOUND", "No endpoint ${exchange.requestMethod} $path")
            200 to route.handler(Call(this, exchange, route.names.zip(match.groupValues.drop(1)).toMap()))
        } catch (e: ApiError) {
            e.status to mapOf("code" to e.code, "message" to e.message)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("code" to "SERVER_ERROR", "message" to e.toString())
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    } finally {
        exchange.close()
    }
}

/** One request to an endpoint: its path values by name, its query, its JSON body and its token. */
class Call(private val server: StubServer, private val exchange: HttpExchange, val path: Map<String, String>) {

    val query: Map<String, String> = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    /** The access token of "Authorization: Bearer …", if sent. */
    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")

    fun <T> body(type: Class<T>): T = exchange.requestBody.reader().use { server.gson.fromJson(it, type) }
        ?: throw ApiError(400, "BAD_REQUEST", "The request has no body")

    inline fun <reified T> body() = body(T::class.java)
}

/** An error answer: the HTTP [status] and the error [code] the app maps to a title. */
class ApiError(val status: Int, val code: String, message: String) : RuntimeException(message)

/** Runs the stub on its own, on the port given as the first argument (a free one without). */
fun main(args: Array<String>) {
    val server = StubServer().start(args.firstOrNull()?.toInt() ?: 0)
    println("Stub server of the loyalty API at ${server.url} (seeded from stubs/seed.json); Ctrl-C stops it.")
}
