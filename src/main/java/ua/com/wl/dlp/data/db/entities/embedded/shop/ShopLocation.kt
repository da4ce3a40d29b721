package ua.com.wl.dlp.data.db.entities.embedded.shop

/**
 * A shop's coordinates as the server sends them, as text.
 */
data class ShopLocation(val latitude: String?, val longitude: String?)
