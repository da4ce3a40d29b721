package ua.com.wl.stubs

import com.google.gson.JsonObject
import ua.com.wl.dlp.data.api.responses.embedded.auth.AuthWayEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** The stub's data file, stubs/seed.json: what the server knows when it starts. */
class Seed(
    /** The auth way of a phone that is not registered, and of each one that signs up. */
    val defaultAuthWay: AuthWayEnum,
    /** How many SMS codes a phone may be sent within an hour. */
    val smsCodesPerHour: Int,
    val consumers: List<Consumer>,
    /** The business's features, as the app's BusinessInfoPrefs reads them. */
    val businessInfo: JsonObject,
    /**
     * The catalogue and the feed, each item as the API sends it: cities and chains as the app's
     * rows, shops (with their chainId and cityId) and offers as the app's entities, promotions,
     * coupons (with the owner's phone), articles and social projects as the app's DTOs.
     */
    val cities: List<JsonObject>,
    val chains: List<JsonObject>,
    val shops: List<JsonObject>,
    val offers: List<JsonObject>,
    val promotions: List<JsonObject>,
    val coupons: List<JsonObject>,
    val articles: List<JsonObject>,
    val socialProjects: List<JsonObject>,
    /** The ranks of RankResponse, a consumer holding the last whose current_rank_required_bonuses they have. */
    val ranks: List<JsonObject>,
    /** Placed pre-orders with the owner's phone; each item names an offer and a count, the sums follow from them. */
    val preOrders: List<JsonObject>
)

/**
 * A registered consumer, known by the phone's digits; the profile's card, balance, bonuses, city
 * and gender where the seed gives them (a consumer who signs up has none yet). The gender changes
 * as the consumer saves another one.
 */
class Consumer(
    val phone: String,
    val name: String,
    val authWay: AuthWayEnum,
    val email: String? = null,
    val id: Int? = null,
    val cardNumber: String? = null,
    val balance: String? = null,
    var bonuses: Int? = null,
    val city: String? = null,
    var isBlocked: Boolean? = null,
    var gender: Gender? = null
)
