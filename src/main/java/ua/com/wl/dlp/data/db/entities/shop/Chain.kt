package ua.com.wl.dlp.data.db.entities.shop

/**
 * A shop chain as the screens show it. [name] fills the chain row of the cart's shop block
 * (ShopBlock).
 */
data class Chain(val name: String?)
