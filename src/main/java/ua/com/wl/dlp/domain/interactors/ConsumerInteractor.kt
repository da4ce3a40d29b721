package ua.com.wl.dlp.domain.interactors

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.Result

/**
 * The signed-in consumer: the profile and rank, loaded from the server and kept in the database
 * (as far as its rows hold them), the business's features, the consumer's QR code and device.
 */
interface ConsumerInteractor {

    /** Loads the profile and keeps it. */
    suspend fun getProfile(): Result<Profile?>

    /** Saves [gender] to the profile and keeps the profile the server answers with, as [getProfile] does. */
    suspend fun saveGender(gender: Gender): Result<Profile?>

    /** The profile, and each change of it; null while none is kept, as after sign-out. */
    fun observeConsumer(): Flow<Profile?>

    /** Loads the rank and keeps it. */
    suspend fun getRank(): Result<Rank?>

    /** The rank, and each change of it; null while none is kept. */
    fun observeRank(): Flow<Rank?>

    /** Loads the business's features into the business store. */
    suspend fun fetchBusinessInfo(): Result<BusinessInfoPrefs?>

    /** Loads the consumer's QR code and keeps it for [observeQrCode]. */
    suspend fun fetchQrCode(): Result<String?>

    /** The QR code last loaded; null before the first. */
    fun observeQrCode(): Flow<String?>

    /** Tells the server the device the consumer uses, by its id. */
    suspend fun updateDeviceInfo(deviceId: String): Result<Boolean>

    /** Asks the business to contact [name] at [email] and [phone]. */
    suspend fun sendFeedback(name: String, email: String, phone: String): Result<Boolean>
}
