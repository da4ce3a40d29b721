/*
 * Each city, chain and shop selection is stored as a new row rather than an update, so earlier
 * choices remain. Its shop_id must match a row in shops when foreign keys are enforced.
 */
package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Row of `cities_chains_shops`: a city, chain and shop chosen together. The id is AUTOINCREMENT,
 * so the row inserted last has the highest id and is the current choice (ShopsDao). An id of 0
 * asks for the next one.
 */
@Entity(
    tableName = "cities_chains_shops",
    foreignKeys = [ForeignKey(entity = Shop::class, parentColumns = ["id"], childColumns = ["shop_id"])]
)
/**
 * Because of the default id, callers can build a row without an id. Distance, bucket and
 * count_available_shops may be null, while average_user_rating is stored as text.
 */
data class CityChainShop(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "city_id") val cityId: Int,
    @ColumnInfo(name = "city_name_nom") val cityNameNom: String,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "chain_id") val chainId: Int,
    @ColumnInfo(name = "chain_name") val chainName: String,
    val distance: Double?,
    @ColumnInfo(name = "average_user_rating") val averageUserRating: String,
    val bucket: String?,
    @ColumnInfo(name = "count_available_shops") val countAvailableShops: Int?
)
