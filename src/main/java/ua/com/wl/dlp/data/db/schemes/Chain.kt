package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `chains`. count_available_shops came with version 32 and is null on rows from before.
 */
@Entity(tableName = "chains")
data class Chain(
    @PrimaryKey val id: Int,
    val name: String,
    val description: String?,
    val logo: String?,
    val weight: Int,
    @ColumnInfo(name = "bonuses_accrual_level") val bonusesAccrualLevel: String,
    val ranks: String,
    @ColumnInfo(name = "ordering_cutoff_time") val orderingCutoffTime: String?,
    @ColumnInfo(name = "download_menu_link") val downloadMenuLink: String?,
    @ColumnInfo(name = "chain_online_menu_link") val chainOnlineMenuLink: String?,
    @ColumnInfo(name = "ttn_settings") val ttnSettings: Int?,
    @ColumnInfo(name = "status_bucket") val statusBucket: String?,
    @ColumnInfo(name = "count_available_shops") val countAvailableShops: Int?
)
