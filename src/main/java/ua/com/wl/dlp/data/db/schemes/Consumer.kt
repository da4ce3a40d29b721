/*
 * Maps the signed-in consumer's profile to a Room row. Since id is both the primary key and the
 * foreign key to rank.id, each profile has at most one rank row, and that rank row must exist
 * before the profile is inserted whenever foreign keys are enforced.
 */
package ua.com.wl.dlp.data.db.schemes

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * Row of `profile`: the signed-in consumer. Its id also points at the rank row with the same id.
 * referral_url came with version 33 and is null on rows from before.
 */
@Entity(
    tableName = "profile",
    foreignKeys = [ForeignKey(entity = Rank::class, parentColumns = ["id"], childColumns = ["id"])]
)
/**
 * The names, phone number, email and wallet are NOT NULL text, so a missing value from the server
 * must become an empty string before insert. Avatar, referral code, birthdate and address may be
 * null.
 */
data class Consumer(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "middle_name") val middleName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    val avatar: String?,
    @ColumnInfo(name = "referral_code") val referralCode: String?,
    val birthdate: String?,
    val address: String?,
    @ColumnInfo(name = "is_verified") val isVerified: Boolean,
    @ColumnInfo(name = "receive_email_notifications") val receiveEmailNotifications: Boolean,
    @ColumnInfo(name = "receive_push_notifications") val receivePushNotifications: Boolean,
    @ColumnInfo(name = "phone_number") val phoneNumber: String,
    val email: String,
    val wallet: String,
    @ColumnInfo(name = "referral_url") val referralUrl: String?
)
