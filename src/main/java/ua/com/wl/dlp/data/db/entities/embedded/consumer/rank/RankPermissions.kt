package ua.com.wl.dlp.data.db.entities.embedded.consumer.rank

/**
 * What a rank allows. [canMakeOrder] is a field for the data-binding classes.
 */
data class RankPermissions(val isEnabled: Boolean?, @JvmField val canMakeOrder: Boolean?)
