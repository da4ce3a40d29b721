package ua.com.wl.dlp.data.db.schemes

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `cart`: the pre-order counter of the offer with this id, and its modifications as text.
 */
@Entity(tableName = "cart")
data class Cart(
    @PrimaryKey val id: Int,
    val count: Int,
    val modifications: String
)
