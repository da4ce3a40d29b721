package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `cities`: a city's name in its grammatical cases and its map centre.
 */
@Entity(tableName = "cities")
data class City(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "name_of") val nameOf: String,
    @ColumnInfo(name = "name_in") val nameIn: String,
    @ColumnInfo(name = "name_to") val nameTo: String,
    @ColumnInfo(name = "name_nom") val nameNom: String,
    @ColumnInfo(name = "name_from") val nameFrom: String,
    val centerLat: Double,
    val centerLng: Double,
    val viewport: String?
)
