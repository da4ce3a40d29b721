package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `offers`.
 */
@Entity(tableName = "offers")
data class Offer(
    @PrimaryKey val id: Int,
    val name: String,
    @ColumnInfo(name = "offer_text") val offerText: String,
    @ColumnInfo(name = "is_checked") val isChecked: Boolean
)
