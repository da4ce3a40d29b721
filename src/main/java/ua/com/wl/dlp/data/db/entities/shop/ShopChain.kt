package ua.com.wl.dlp.data.db.entities.shop

/**
 * The current choice: the shop [id] and the id of its chain.
 */
data class ShopChain(val id: Int, val chainId: Int?)
