package ua.com.wl.data.workers

import androidx.work.Data
import androidx.work.ListenableWorker
import ua.com.wl.core.extensions.android.deviceId

/**
 * ALL runs both groups, consumer data first and then cities and shops. Any exception ends the work
 * as failed, with its message under "error_msg".
 */
internal suspend fun ConsumerSyncWorker.runSync(): ListenableWorker.Result {
    // Read once, before any step, so the branch below and loadCurrentShopDetails both use the same
    // session state.
    val sessionIsActive = sessionManager.isSessionActive()
    try {
        if (workStep == ConsumerSyncWorker.WorkStep.ALL ||
            workStep == ConsumerSyncWorker.WorkStep.CONSUMER_DATA_SYNC
        ) {
            // A non-null result is a failure and goes to handleFailure.
            loadProfile()?.let { result ->
                handleFailure(result)
            }
            loadBusinessInfo()?.let { result ->
                handleFailure(result)
            }
            updateDeviceInfo(applicationContext.deviceId())?.let { result ->
                handleFailure(result)
            }
            loadBarcode()?.let { result ->
                handleFailure(result)
            }

            loadCurrRank()?.let { result ->
                handleFailure(result)
            }
        }

        if (workStep == ConsumerSyncWorker.WorkStep.ALL ||
            workStep == ConsumerSyncWorker.WorkStep.CITIES_AND_SHOPS_SYNC
        ) {
            if (!sessionIsActive) {
                loadCityShops().let { (failure, resultStatus) ->
                    cityShopsStatus = resultStatus
                    // The failure is passed on only when the status is CITY_SHOPS_REQUIRED, and the
                    // shop is marked current only in that case too.
                    if (failure != null && cityShopsStatus == ConsumerSyncWorker.CITY_SHOPS_REQUIRED) {
                        handleFailure(failure)
                    }
                    if (cityShopsStatus == ConsumerSyncWorker.CITY_SHOPS_REQUIRED) {
                        markShopAsCurrent()?.let { handleFailure(it) }
                    }
                }
            } else {
                loadChains()?.let { result ->
                    handleFailure(result)
                }
            }
            loadCurrentShopDetails(sessionIsActive)?.let { result ->
                handleFailure(result)
            }
        }
    } catch (e: Exception) {
        // The error data is returned with the failure, for the caller to show.
        return ListenableWorker.Result.failure(Data.Builder().putString("error_msg", e.message ?: "Background worker error").build())
    }

    return ListenableWorker.Result.success()
}
