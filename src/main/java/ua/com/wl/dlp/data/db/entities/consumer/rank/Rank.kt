package ua.com.wl.dlp.data.db.entities.consumer.rank

import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions

/**
 * The consumer's rank in a chain: [chain] is the chain's id, null when the rank has none.
 * [permissions] is a field for the data-binding classes.
 */
data class Rank(@JvmField val permissions: RankPermissions?, val chain: Int?)
