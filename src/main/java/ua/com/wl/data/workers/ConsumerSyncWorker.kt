/*
 * Runs the consumer and catalogue sync as WorkManager background work. enqueue stores the chosen
 * WorkStep in the input data under "work_step", and workStep reads it back when the work runs.
 * Each load method turns its interactor's result into null on success or into the Failure, so a
 * caller can hand any non-null value to handleFailure, which throws its error. loadCityShops,
 * markShopAsCurrent and loadCurrentShopDetails work through shared state: the fetched shop in
 * cityShop and the current shop read from the shops interactor's flow.
 */
package ua.com.wl.data.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import java.util.UUID
import kotlinx.coroutines.flow.first
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.session.SessionManager
import ua.com.wl.dlp.data.db.schemes.CityChainShop
import ua.com.wl.dlp.domain.Result as LoadResult
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * Loads what the app shows from the server into its stores and database (see runSync): the
 * consumer's data, and the cities and shops (or, signed in, the chains) with the current shop. The
 * Application's worker factory hands in the interactors. A step's failure ends the work as failed,
 * its error under "error_msg".
 */
class ConsumerSyncWorker(
    context: Context,
    params: WorkerParameters,
    private val consumerInteractor: ConsumerInteractor,
    private val shopsInteractor: ShopsInteractor,
    internal val sessionManager: SessionManager,
    private val configurator: Configurator
) : CoroutineWorker(context, params) {

    /**
     * The name, not the ordinal, travels in the input data, so renaming a constant breaks work
     * that is already enqueued.
     */
    enum class WorkStep { ALL, CONSUMER_DATA_SYNC, CITIES_AND_SHOPS_SYNC }

    /**
     * Input with no step reads as ALL. A name that matches no constant makes valueOf throw.
     */
    internal val workStep get() = WorkStep.valueOf(inputData.getString(KEY_STEP) ?: WorkStep.ALL.name)

    /** [CITY_SHOPS_REQUIRED] when no shop is current yet, so loadCityShops loaded one to choose; else 0. */
    internal var cityShopsStatus = 0
    /**
     * Only loadCityShops writes this and only markShopAsCurrent reads it. markShopAsCurrent finds
     * a shop only after loadCityShops ran on this same worker instance and fetched one.
     */
    private var cityShop: CityChainShop? = null

    /**
     * The work's outcome is whatever runSync returns.
     */
    override suspend fun doWork() = runSync()

    /**
     * Null means the call succeeded. Only a Failure is passed back, and any other result is
     * dropped.
     */
    internal suspend fun loadProfile() = consumerInteractor.getProfile().failure()

    internal suspend fun loadBusinessInfo() = consumerInteractor.fetchBusinessInfo().failure()

    internal suspend fun updateDeviceInfo(deviceId: String) = consumerInteractor.updateDeviceInfo(deviceId).failure()

    internal suspend fun loadBarcode() = consumerInteractor.fetchQrCode().failure()

    internal suspend fun loadCurrRank() = consumerInteractor.getRank().failure()

    internal suspend fun loadChains() = shopsInteractor.loadChains().failure()

    /** Without a current shop, the first of the cities' shops, to be made current; the failure and the status. */
    internal suspend fun loadCityShops(): Pair<LoadResult.Failure?, Int> {
        // A shop is already current, so nothing is fetched, cityShop stays null and the status is
        // 0.
        if (currentShop() != null) return null to 0
        // One item is enough, because only the first shop is used.
        val result = shopsInteractor.getCityShops(pageSize = 1)
        // A failed load or an empty page leaves cityShop null, which markShopAsCurrent then
        // reports as a NoElementsException.
        cityShop = result.dataOrNull()?.items?.firstOrNull()
        // The status is CITY_SHOPS_REQUIRED whether or not the load failed. The failure, if any,
        // rides in the pair's first half.
        return result.failure() to CITY_SHOPS_REQUIRED
    }

    internal suspend fun markShopAsCurrent(): LoadResult.Failure? {
        // Without a fetched shop, setShop is never called and the failure carries a
        // NoElementsException.
        shopsInteractor.setShop(cityShop ?: return LoadResult.Failure(NoElementsException()))
        return null
    }

    /** The current shop's details; a guest (no session) must have a current shop by now. */
    internal suspend fun loadCurrentShopDetails(sessionIsActive: Boolean): LoadResult.Failure? {
        // With no current shop, a signed-in consumer gets no failure and no details request, while
        // a guest gets a NoElementsException.
        val shop = currentShop() ?: return if (sessionIsActive) null else LoadResult.Failure(NoElementsException())
        return shopsInteractor.getShop(shop.id).failure()
    }

    /** Ends the sync: runSync reports the failure's error. */
    internal fun handleFailure(failure: LoadResult.Failure): Nothing = throw failure.error

    /**
     * first() takes the flow's first value, suspending until one is emitted. The interactor's
     * multi-shop flag and the build's flavor-shop setting are passed in.
     */
    private suspend fun currentShop() =
        shopsInteractor.observeCurrentShopChain(shopsInteractor.isMultiShop(), configurator.isFlavorShop).first()

    /**
     * Any result other than a Failure casts to null.
     */
    private fun LoadResult<*>.failure() = this as? LoadResult.Failure

    companion object {
        /**
         * Returned as loadCityShops's status, where 0 means no shop had to be chosen.
         */
        const val CITY_SHOPS_REQUIRED = 1
        private const val KEY_STEP = "work_step"

        /** Enqueues a sync of [step]; its id tells how the work goes. */
        fun enqueue(context: Context?, step: WorkStep): UUID =
            OneTimeWorkRequestBuilder<ConsumerSyncWorker>().setInputData(workDataOf(KEY_STEP to step.name)).build()
                .also { WorkManager.getInstance(requireNotNull(context)).enqueue(it) }.id
    }
}
