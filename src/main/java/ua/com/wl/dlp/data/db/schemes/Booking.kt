package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Row of `bookings`. shop_chain_id and shop_chain_name came with version 35 and are null on rows
 * from before; shop_chain_id has no foreign key.
 */
@Entity(tableName = "bookings")
data class Booking(
    @PrimaryKey val id: Int,
    val status: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    @ColumnInfo(name = "booking_date") val bookingDate: String,
    @ColumnInfo(name = "booking_time") val bookingTime: String,
    @ColumnInfo(name = "shop_id") val shopId: Int,
    @ColumnInfo(name = "shop_name") val shopName: String,
    @ColumnInfo(name = "shop_address") val shopAddress: String,
    @ColumnInfo(name = "shop_lat") val shopLat: Double,
    @ColumnInfo(name = "shop_lng") val shopLng: Double,
    @ColumnInfo(name = "references_value") val referencesValue: String?,
    @ColumnInfo(name = "is_reference_visible") val isReferenceVisible: Boolean,
    @ColumnInfo(name = "contacts_name") val contactsName: String?,
    @ColumnInfo(name = "is_contacts_name_visible") val isContactsNameVisible: Boolean,
    @ColumnInfo(name = "contacts_phone") val contactsPhone: String?,
    @ColumnInfo(name = "is_contacts_phone_visible") val isContactsPhoneVisible: Boolean,
    @ColumnInfo(name = "shop_chain_id") val shopChainId: Int?,
    @ColumnInfo(name = "shop_chain_name") val shopChainName: String?
)
