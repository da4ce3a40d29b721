/*
 * Serves the shop, feed and consumer calls from the seed's JSON lists: the init block routes each
 * API method to a handler that reads the call's path, query or body, filters and shapes the seed
 * items, and wraps the result through ok, or through page, which slices the list and reports the
 * full count. A failed check throws ApiError with an HTTP status and a code. The consumer calls
 * find their consumer through server.auth, so they only answer an access token of a session that
 * AuthEndpoints opened. Participation changes the seed's project and the consumer's bonuses in
 * place, so later calls see the new sums. A consumer's profile id is fixed at its first use, from
 * the seed or counted up from 1000 by phone.
 */
package ua.com.wl.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.Locale
import java.util.UUID
import kotlin.reflect.KFunction
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.FeedApiV2
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.requests.consumer.DeviceInfoRequest
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.ProfileRequest
import ua.com.wl.dlp.data.api.requests.social_project.ParticipateRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.QrCodeResponse
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/**
 * The stub's endpoints of ShopsApiV2, FeedApiV2 and ConsumerApiV2, from the seed's catalogue, feed,
 * ranks and pre-orders: lists filtered, ordered and paged as each call asks, the city shops and
 * the sums of a pre-order worked out from the shops, chains, cities and offers, and the signed-in
 * consumer's profile (its gender saved as the consumer changes it), rank, QR code, device, coupons
 * and pre-orders; the feedback sent, and the consumer's bonuses given to an active social project.
 */
class DataEndpoints(private val server: StubServer) {

    private val seed = server.seed
    private val ids = mutableMapOf<String, Int>()

    /** The device each consumer last reported, by the phone's digits. */
    val devices = mutableMapOf<String, String>()

    /** Each feedback sent, the latest last. */
    val feedback = mutableListOf<FeedbackRequest>()

    init {
        on(ShopsApiV2::class.java, ShopsApiV2::cities) { page(it, seed.cities) }
        on(ShopsApiV2::class.java, ShopsApiV2::cityShops) { call ->
            page(call, seed.cities.flatMap { city -> seed.shops.filter { it.int("cityId") == city.int("id") }.map { cityShop(city, it) } })
        }
        on(ShopsApiV2::class.java, ShopsApiV2::chains) {
            ok(seed.chains.map { chain -> chain.deepCopy().apply { addProperty("countAvailableShops", shopsOf(chain.int("id")).size) } })
        }
        on(ShopsApiV2::class.java, ShopsApiV2::shop) { ok(shop(it.path.getValue("id").toInt())) }
        on(ShopsApiV2::class.java, ShopsApiV2::offers) { call ->
            val shop = shop(call.path.getValue("id").toInt())
            page(call, seed.offers.filter { it.int("shopId") == shop.int("id") })
        }
        on(ShopsApiV2::class.java, ShopsApiV2::promotions) { call ->
            val shop = shop(call.path.getValue("id").toInt())
            val type = call.query["overall_type"]
            page(call, seed.promotions.filter {
                it.int("shop_id") == shop.int("id") &&
                    call.query["query"]?.let { q -> it.str("name").orEmpty().contains(q, ignoreCase = true) } != false &&
                    call.query["min_percent"]?.let { p -> it.int("percent")!! >= p.toInt() } != false &&
                    (type == null || it.str("overall_type") == type || it.str("overall_type") == "ALL")
            }.ordered(call.query["order_by"]))
        }
        on(FeedApiV2::class.java, FeedApiV2::articles) { call ->
            val chain = call.query["chain_id"]?.toInt()
            val shop = call.query["shop_id"]?.let { shop(it.toInt()) }
            page(call, seed.articles.filter {
                (chain == null || it.int("chain_id") == chain) && (shop == null || it.int("shop_id") == shop.int("id") ||
                    it.int("shop_id") == null && it.int("chain_id") == shop.int("chainId"))
            })
        }
        on(FeedApiV2::class.java, FeedApiV2::socialProjects) { call ->
            val statuses = call.query["status"].orEmpty().split(',')
            val city = call.query["city_id"]?.toInt()
            page(call, seed.socialProjects.filter { it.str("status") in statuses && (city == null || it.int("city") == city) })
        }
        on(FeedApiV2::class.java, FeedApiV2::participate) { call ->
            val consumer = consumer(call)
            val amount = call.body<ParticipateRequest>().amount
            val project = seed.socialProjects.find { it.int("id") == call.path.getValue("id").toInt() }
                ?: throw ApiError(404, "SOCIAL_PROJECT_NOT_FOUND", "No social project ${call.path["id"]}")
            if (project.str("status") != "ACTIVE") throw ApiError(409, "SOCIAL_PROJECT_NOT_ACTIVE", "The project takes no more")
            if (amount < 1) throw ApiError(400, "AMOUNT_INVALID", "Give at least 1 bonus")
            if (amount > (consumer.bonuses ?: 0)) throw ApiError(400, "NOT_ENOUGH_BONUSES", "The consumer has ${consumer.bonuses ?: 0} bonuses")
            consumer.bonuses = (consumer.bonuses ?: 0) - amount.toInt()
            project.addProperty("collected_sum", project.get("collected_sum").asLong + amount)
            ok(project)
        }
        on(ConsumerApiV2::class.java, ConsumerApiV2::businessInfo) { ok(seed.businessInfo) }
        on(ConsumerApiV2::class.java, ConsumerApiV2::profile) { ok(profile(consumer(it))) }
        on(ConsumerApiV2::class.java, ConsumerApiV2::updateProfile) { call ->
            val consumer = consumer(call)
            // Gson leaves the gender null when the body has none, or one the enum lacks.
            val gender: Gender? = call.body<ProfileRequest>().gender
            consumer.gender = gender ?: throw ApiError(400, "GENDER_INVALID", "The gender is MALE or FEMALE")
            ok(profile(consumer))
        }
        on(ConsumerApiV2::class.java, ConsumerApiV2::rank) { call ->
            val profile = profile(consumer(call))
            val rank = seed.ranks.last { it.str("current_rank_required_bonuses")!!.toInt() <= profile.bonuses }
            ok(rank.deepCopy().apply { addProperty("id", profile.id) })
        }
        on(ConsumerApiV2::class.java, ConsumerApiV2::qrCode) { ok(QrCodeResponse("${profile(consumer(it)).cardNumber}:${UUID.randomUUID()}")) }
        on(ConsumerApiV2::class.java, ConsumerApiV2::updateDevice) { call ->
            devices[consumer(call).phone.filter(Char::isDigit)] = call.body<DeviceInfoRequest>().deviceId
            ok(null)
        }
        on(ConsumerApiV2::class.java, ConsumerApiV2::coupons) { call ->
            val phone = consumer(call).phone.filter(Char::isDigit)
            val shop = call.query["shop_id"]?.toInt()
            page(call, seed.coupons.filter { it.str("phone") == phone && (shop == null || it.int("shop_id") == shop) }
                .map { coupon -> coupon.deepCopy().apply { remove("phone") } })
        }
        on(ConsumerApiV2::class.java, ConsumerApiV2::preOrder) { call ->
            val phone = consumer(call).phone.filter(Char::isDigit)
            val order = seed.preOrders.find { it.int("id") == call.path.getValue("id").toInt() && it.str("phone") == phone }
                ?: throw ApiError(404, "PRE_ORDER_NOT_FOUND", "The consumer has no pre-order ${call.path["id"]}")
            ok(receipt(order))
        }
        on(ConsumerApiV2::class.java, ConsumerApiV2::feedback) { call ->
            val request = call.body<FeedbackRequest>()
            if (request.name.isBlank() || '@' !in request.email || request.phone.count(Char::isDigit) < 10) {
                throw ApiError(400, "FEEDBACK_INVALID", "A name, an email and a phone are needed")
            }
            feedback += request
            ok(null)
        }
    }

    private fun on(api: Class<*>, function: KFunction<*>, handler: (Call) -> Any?) = server.route(api, function, handler)

    private fun ok(data: Any?) = BaseResponse(BaseResponse.OK, data)

    /** The page the query's page (from 1) and page_size (20 by default) ask for. */
    private fun page(call: Call, items: List<Any>): Any {
        val size = call.query["page_size"]?.toInt() ?: 20
        val number = call.query["page"]?.toInt() ?: 1
        if (size < 1 || number < 1) throw ApiError(400, "BAD_PAGE", "No page $number of $size")
        return ok(PagedResponse(items.size, items.drop((number - 1) * size).take(size)))
    }

    private fun shop(id: Int) = seed.shops.find { it.int("id") == id } ?: throw ApiError(404, "SHOP_NOT_FOUND", "No shop $id")

    private fun shopsOf(chainId: Int?) = seed.shops.filter { it.int("chainId") == chainId }

    /** A shop with its city and chain, as the app's CityChainShop row holds it. */
    private fun cityShop(city: JsonObject, shop: JsonObject): Map<String, Any?> {
        val chain = seed.chains.first { it.int("id") == shop.int("chainId") }
        return mapOf(
            "cityId" to city.int("id"), "cityNameNom" to city.str("nameNom"), "shopId" to shop.int("id"),
            "chainId" to chain.int("id"), "chainName" to chain.str("name"),
            "averageUserRating" to shop.str("averageUserRating"), "countAvailableShops" to shopsOf(chain.int("id")).size
        )
    }

    private fun consumer(call: Call) = server.auth.consumers.getValue(server.auth.session(call).phone)

    private fun profile(consumer: Consumer): ProfileResponse {
        val phone = consumer.phone.filter(Char::isDigit)
        val id = ids.getOrPut(phone) { consumer.id ?: (1000 + ids.size) }
        val names = consumer.name.trim().split(Regex("\\s+"), limit = 2)
        return ProfileResponse(
            id, names[0], null, names.getOrElse(1) { "" }, "+$phone", consumer.email, null, consumer.city,
            consumer.cardNumber ?: "2${phone.takeLast(12).padStart(12, '0')}", consumer.balance ?: "0.00",
            consumer.bonuses ?: 0, consumer.isBlocked ?: false, true, null, null, true, true, consumer.gender
        )
    }

    /** The pre-order with its receipt lines and sums worked out from its items' offers. */
    private fun receipt(order: JsonObject) = order.deepCopy().apply {
        remove("phone")
        var itemsPrice = 0.0
        add("items", JsonArray().apply {
            order.getAsJsonArray("items").map { it.asJsonObject }.forEach { item ->
                val offer = seed.offers.first { it.int("id") == item.int("offer_id") }
                val price = offer.str("price")!!.toDouble()
                itemsPrice += price * item.int("count")!!
                add(item.deepCopy().apply {
                    addProperty("name", offer.str("name"))
                    addProperty("price", money(price))
                    addProperty("sum", money(price * item.int("count")!!))
                })
            }
        })
        addProperty("items_price", money(itemsPrice))
        addProperty("total_price", money(itemsPrice + (order.str("delivery_price")?.toDouble() ?: 0.0)))
    }

    private fun money(value: Double) = String.format(Locale.US, "%.2f", value)

    /** Ordered by the number field that [orderBy] names, the highest first after "-". */
    private fun List<JsonObject>.ordered(orderBy: String?): List<JsonObject> {
        orderBy ?: return this
        val field = orderBy.removePrefix("-")
        return if (orderBy.startsWith("-")) sortedByDescending { it[field].asDouble } else sortedBy { it[field].asDouble }
    }

    private fun JsonObject.int(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asInt

    private fun JsonObject.str(name: String) = get(name)?.takeUnless { it.isJsonNull }?.asString
}
