/*
 * Loads the consumer's profile, rank, business features and QR code through the API and keeps
 * them: rows go to the database and whole answers to state flows. The observe methods merge each
 * table's stream with its flow and prefer the whole answer when its id matches the row's. Only
 * keep and getRank's onSuccess write both, so an observer sees the richer fields only after one of
 * them has run.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.consumer.DeviceInfoRequest
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.ProfileRequest
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.RankResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor

/**
 * Runs the consumer's calls through the server. The profile and rank rows go to the database; the
 * fields those rows have no column for (card, bonuses, city, block, gender; the rank's permissions
 * and chain) stay here from the last load or save, for the rows of the same consumer. The rows
 * decide whether there is a consumer at all, so a sign-out, which empties the tables, ends both.
 */
class ConsumerInteractorImpl(
    mapper: ErrorsMapper,
    private val api: ConsumerApiV2,
    database: UployalDatabase,
    private val businessDataStore: BusinessDataStore
) : UseCase(mapper), ConsumerInteractor {

    private val consumerDao = database.consumerDao()
    /**
     * The whole last profile answer. observeConsumer matches it to the row by id, so an answer for
     * another consumer is never shown.
     */
    private val profile = MutableStateFlow<ProfileResponse?>(null)
    private val rank = MutableStateFlow<RankResponse?>(null)
    /**
     * Starts as null and is replaced only by fetchQrCode, including by null when the answer has no
     * code.
     */
    private val qrCode = MutableStateFlow<String?>(null)

    override suspend fun getProfile() = keep(apiCall { api.profile() })

    override suspend fun saveGender(gender: Gender) = keep(apiCall { api.updateProfile(ProfileRequest(gender)) })

    /** Keeps the profile of a successful answer: its row, and the whole answer for [observeConsumer]. */
    private suspend fun keep(result: Result<ProfileResponse?>) = result.onSuccess { response ->
        response ?: return@onSuccess
        // The row is written first, then the flow; observeConsumer shows nothing without the row,
        // whatever the flow holds.
        consumerDao.upsertConsumer(response.toConsumer())
        profile.value = response
    }.map { it?.toProfile() }

    /**
     * An empty table gives null whatever the flow holds, as after sign-out. If the row has id 5
     * and the flow holds id 3 or null, the profile is built from the row's columns and every other
     * field is null.
     */
    override fun observeConsumer() = consumerDao.observeConsumer().combine(profile) { row, loaded ->
        row?.let {
            loaded?.takeIf { it.id == row.id }?.toProfile()
                ?: Profile(row.firstName, row.lastName, row.phoneNumber, row.email, null, null, row.wallet, null, null, null)
        }
    }

    /**
     * Keeps only a successful answer that is not null, as a row and as a whole answer.
     */
    override suspend fun getRank() = apiCall { api.rank() }.onSuccess { response ->
        response ?: return@onSuccess
        consumerDao.upsertRank(response.toRow())
        rank.value = response
    }.map { it?.toRank() }

    /**
     * Follows the same rule as observeConsumer: no row gives null, and a row without a matching
     * answer gives a Rank of nulls.
     */
    override fun observeRank() = consumerDao.observeRank().combine(rank) { row, loaded ->
        row?.let { loaded?.takeIf { it.id == row.id }?.toRank() ?: Rank(null, null) }
    }

    /**
     * Stores a successful, non-null answer in the business store and hands the same answer back.
     */
    override suspend fun fetchBusinessInfo() = apiCall { api.businessInfo() }.onSuccess { it?.let(businessDataStore::save) }

    /**
     * A successful call always sets the flow, to null when the answer has no code.
     */
    override suspend fun fetchQrCode() = apiCall { api.qrCode() }.map { it?.qrCode }.onSuccess { qrCode.value = it }

    /**
     * A state flow, so a new collector gets the last code at once.
     */
    override fun observeQrCode() = qrCode

    /**
     * A failure becomes an ApiException carrying the message and cause that safeApiCall hands
     * over. An answer with no body counts as false, otherwise isOk decides.
     */
    override suspend fun updateDeviceInfo(deviceId: String) =
        safeApiCall({ api.updateDevice(DeviceInfoRequest(deviceId)) }) { message, cause -> ApiException(message, cause) }
            .map { it?.isOk() ?: false }

    /**
     * Follows the same mapping as updateDeviceInfo, so an empty answer counts as not sent.
     */
    override suspend fun sendFeedback(name: String, email: String, phone: String) =
        safeApiCall({ api.feedback(FeedbackRequest(name, email, phone)) }) { message, cause -> ApiException(message, cause) }
            .map { it?.isOk() ?: false }
}
