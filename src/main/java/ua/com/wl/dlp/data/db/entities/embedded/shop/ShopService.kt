package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * A service a shop offers, shown by name in the shop's service list.
 */
data class ShopService(val name: String?)
