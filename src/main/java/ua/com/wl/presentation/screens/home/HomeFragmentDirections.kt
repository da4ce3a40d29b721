/*
 * Builds the NavDirections the home screen navigates with. Each one pairs an action or destination
 * id with argument keys and values, which go into a Bundle only when the navigator reads them. The
 * nested classes serve the destinations that have their own type, and the companion functions
 * serve the rest. All of them share Directions, whose value equality makes two directions with the
 * same id and arguments compare equal.
 */
package ua.com.wl.presentation.screens.home

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import io.uployal.espressocentral.R

/**
 * Holds no state; it only groups the navigation actions that leave the home screen. A shop id that
 * is not known goes as -1, the destinations' default.
 */
class HomeFragmentDirections private constructor() {

    class Promotion(val promoId: Int, val shopId: Int) : Directions(R.id.promotion, "promo_id" to promoId, "shop_id" to shopId)

    class NewsFeed : Directions(R.id.newsFeed)

    class Ranks : Directions(R.id.ranks)

    class OverallPromotions(val overallType: String) : Directions(R.id.overallPromotions, "overall_type" to overallType)

    /** Equal when the action and its arguments are, as generated directions are. */
    open class Directions(override val actionId: Int, private vararg val args: Pair<String, Any?>) : NavDirections {
        /**
         * A fresh Bundle is built on every read, so callers never share one.
         */
        override val arguments: Bundle
            get() = bundleOf(*args)

        /**
         * Pairs compare by key and value in order, so the same arguments given in another order
         * make a different direction.
         */
        override fun equals(other: Any?) =
            other is Directions && other.actionId == actionId && other.args.contentEquals(args)

        /**
         * Agrees with equals: equal ids and equal argument arrays give equal hashes.
         */
        override fun hashCode() = 31 * actionId + args.contentHashCode()

        /**
         * Lists the arguments as key=value, for example Promotion(promo_id=5, shop_id=-1).
         */
        override fun toString() = "${javaClass.simpleName}(${args.joinToString { "${it.first}=${it.second}" }})"
    }

    companion object {
        fun offer(offerId: Int, shopId: Int): NavDirections =
            Directions(R.id.offer, "offer_id" to offerId, "shop_id" to shopId)

        fun actionHomeFragmentToArticle(articleId: Int): NavDirections =
            Directions(R.id.action_homeFragment_to_article, "article_id" to articleId)

        fun actionHomeFragmentToCoupon(couponId: Int): NavDirections =
            Directions(R.id.action_homeFragment_to_coupon, "coupon_id" to couponId)

        fun actionHomeFragmentToNovelty(offerId: Int): NavDirections =
            Directions(R.id.action_homeFragment_to_novelty, "offer_id" to offerId)

        /**
         * actionHomeFragmentToNewsFeed("News", null) carries title=News and shop_id=-1.
         */
        fun actionHomeFragmentToNewsFeed(title: String, shopId: Int?): NavDirections =
            Directions(R.id.action_homeFragment_to_newsFeed, "title" to title, "shop_id" to (shopId ?: -1))

        fun actionHomeFragmentToNovelties(title: String, shopId: Int?): NavDirections =
            Directions(R.id.action_homeFragment_to_novelties, "title" to title, "shop_id" to (shopId ?: -1))

        fun actionHomeFragmentToCoupons(title: String, shopId: Int?): NavDirections =
            Directions(R.id.action_homeFragment_to_coupons, "title" to title, "shop_id" to (shopId ?: -1))

        /**
         * Both filter flags default to false and always go into the bundle, so the destination
         * gets an explicit value either way.
         */
        fun actionHomeFragmentToPromotionsNavigation(
            title: String,
            shopId: Int?,
            showOnlyCashBackPromos: Boolean = false,
            showOnlyDiscountPromos: Boolean = false,
        ): NavDirections = Directions(
            R.id.action_homeFragment_to_promotionsNavigation,
            "title" to title,
            "shop_id" to (shopId ?: -1),
            "show_only_cash_back_promos" to showOnlyCashBackPromos,
            "show_only_discount_promos" to showOnlyDiscountPromos,
        )
    }
}
