/*
 * Parses a pre-order answer, with each receipt line as the nested Item and the receive and payment
 * ways as nested enums. Gson fills the private comment field by reflection, so the field keeps its
 * serialized name while callers reach it only through comment().
 */
package ua.com.wl.dlp.data.api.responses.orders.pre_order

import com.google.gson.annotations.SerializedName

/**
 * A pre-order placed in the shop [shopId], as its screen shows it: the receipt [items], the sums
 * as money text, how it is received (at table [tableNumber] when IN_PLACE), when it is ready
 * ("yyyy-MM-dd HH:mm"), how it is paid, and the consumer's comment, which [comment] gives.
 */
data class PreOrderResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("shop_id")
    val shopId: Int,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("items_price")
    val itemsPrice: String,
    @SerializedName("delivery_price")
    val deliveryPrice: String?,
    @SerializedName("total_price")
    val totalPrice: String,
    @SerializedName("receive_method")
    val receiveMethod: ReceiveMethod?,
    @SerializedName("table_number")
    val tableNumber: String?,
    @SerializedName("delivery_address")
    val deliveryAddress: String?,
    @SerializedName("ready_at")
    val readyAt: String?,
    @SerializedName("payment_method")
    val paymentMethod: PaymentMethod?,
    @SerializedName("is_paid")
    val isPaid: Boolean,
    @SerializedName("comment")
    private val comment: String?
) {
    /** The consumer's comment to the order. */
    fun comment(): String? = comment

    /** A receipt line: [count] of the offer [offerId] at [price] each, [sum] in all. */
    data class Item(
        @SerializedName("offer_id")
        val offerId: Int,
        @SerializedName("name")
        val name: String,
        @SerializedName("count")
        val count: Int,
        @SerializedName("price")
        val price: String,
        @SerializedName("sum")
        val sum: String
    )

    /**
     * Gson matches these names exactly, so a different or missing value leaves receiveMethod null.
     */
    enum class ReceiveMethod { IN_PLACE, TAKEAWAY, DELIVERY }

    /**
     * An unknown payment name likewise leaves paymentMethod null. isPaid comes from its own field,
     * apart from the method.
     */
    enum class PaymentMethod { CASH, CARD, ONLINE }
}
