package ua.com.wl.dlp.data.db.entities.orders.order

/**
 * An order as the order list shows it; [rsOrder] holds what it changed on the consumer's account.
 */
data class Order(val rsOrder: RsOrder?)

/**
 * Bonuses the order added (positive) or took (negative), and their worth in money as text.
 */
data class RsOrder(val changeInBonuses: Int?, val changeInMoney: String?)
