/*
 * Keeps one row of notification switches per consumer. Because its id is both the primary key and
 * a foreign key to profile.id, the row shares the profile's id, and the profile row must exist
 * first whenever foreign keys are enforced.
 */
package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Row of `notifications`: the consumer's notification switches, keyed by the profile's id.
 */
@Entity(
    tableName = "notifications",
    foreignKeys = [ForeignKey(entity = Consumer::class, parentColumns = ["id"], childColumns = ["id"])]
)
data class Notifications(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "order_status_changed") val orderStatusChanged: Boolean,
    @ColumnInfo(name = "partner_level_status_changed") val partnerLevelStatusChanged: Boolean,
    @ColumnInfo(name = "partner_left_new_order") val partnerLeftNewOrder: Boolean,
    @ColumnInfo(name = "consumer_status_down") val consumerStatusDown: Boolean,
    @ColumnInfo(name = "consumer_expensive_order") val consumerExpensiveOrder: Boolean,
    @ColumnInfo(name = "consumer_order_on_shop_after_reccomendation") val consumerOrderOnShopAfterReccomendation: Boolean,
    @ColumnInfo(name = "sms_sending") val smsSending: Boolean,
    @ColumnInfo(name = "new_level_status_changed") val newLevelStatusChanged: Boolean,
    @ColumnInfo(name = "payment_status_changed") val paymentStatusChanged: Boolean,
    @ColumnInfo(name = "partners_consumer_cash_back") val partnersConsumerCashBack: Boolean,
    @ColumnInfo(name = "referral_cash_back") val referralCashBack: Boolean,
    @ColumnInfo(name = "is_news_and_offers") val isNewsAndOffers: Boolean,
    @ColumnInfo(name = "is_status_indicator") val isStatusIndicator: Boolean
)
