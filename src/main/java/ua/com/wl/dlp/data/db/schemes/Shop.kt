/*
 * Maps a shop to a Room row that repeats its chain's name and description next to chain_id, so
 * shop lists can show the chain without a join to chains.
 */
package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Row of `shops`; chain_id points at its chain.
 */
@Entity(
    tableName = "shops",
    foreignKeys = [ForeignKey(entity = Chain::class, parentColumns = ["id"], childColumns = ["chain_id"])]
)
/**
 * When foreign keys are enforced, chain_id must match an existing chains row, so the chain has to
 * be inserted before its shops. The minimum order price and cutoff time are kept as text as
 * received, and ranks is a single text column.
 */
data class Shop(
    @PrimaryKey val id: Int,
    val name: String,
    @ColumnInfo(name = "chain_id") val chainId: Int,
    @ColumnInfo(name = "chain_name") val chainName: String,
    @ColumnInfo(name = "chain_description") val chainDescription: String?,
    val logo: String?,
    @ColumnInfo(name = "status_bucket") val statusBucket: String?,
    val weight: Int,
    @ColumnInfo(name = "bonuses_accrual_level") val bonusesAccrualLevel: String,
    val ranks: String,
    @ColumnInfo(name = "online_ordering_is_open") val onlineOrderingIsOpen: Boolean,
    @ColumnInfo(name = "minimum_order_price") val minimumOrderPrice: String?,
    @ColumnInfo(name = "ordering_cutoff_time") val orderingCutoffTime: String?,
    @ColumnInfo(name = "download_menu_link") val downloadMenuLink: String?,
    @ColumnInfo(name = "shop_online_menu_link") val shopOnlineMenuLink: String?
)
