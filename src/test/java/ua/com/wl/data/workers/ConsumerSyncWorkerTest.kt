/*
 * Runs ConsumerSyncWorker steps through WorkManager against the stub server, first as a guest and
 * then after an SMS sign-in. sync enqueues a step and pumps the main looper until the work reaches
 * a finished state. io runs the app's suspend calls off the main thread.
 */
package ua.com.wl.data.workers

import androidx.work.WorkInfo
import androidx.work.WorkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.AppRule
import ua.com.wl.data.workers.ConsumerSyncWorker.WorkStep
import ua.com.wl.dlp.data.api.requests.auth.SignInRequest
import ua.com.wl.dlp.data.api.requests.auth.SmsCodeRequest
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

// The sync run by WorkManager (its test instance, with the app's worker factory) against the server
// stand-in; what it stored is read back through the app's own interactors and stores.
@RunWith(RobolectricTestRunner::class)
class ConsumerSyncWorkerTest {

    @get:Rule
    val rule = AppRule()
    private val app get() = rule.app

    private fun sync(step: WorkStep): WorkInfo {
        val id = ConsumerSyncWorker.enqueue(app, step)
        var info: WorkInfo? = null
        // get() blocks on the returned future. info keeps the last WorkInfo read, so the finished
        // one is what sync returns.
        rule.until { WorkManager.getInstance(app).getWorkInfoById(id).get()?.also { info = it }?.state?.isFinished == true }
        return info!!
    }

    /**
     * Dispatchers.IO is used because the database behind the interactors refuses the main thread
     * that Robolectric tests run on.
     */
    private fun <T> io(block: suspend () -> T) = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun allLoadsTheConsumersDataAndTheChainsOnceSignedIn() {
        val guest = sync(WorkStep.ALL)
        // Without a session the worker fails and reports NOT_AUTHENTICATED under error_msg in its
        // output data.
        assertEquals(WorkInfo.State.FAILED, guest.state)
        assertEquals("NOT_AUTHENTICATED", guest.outputData.getString("error_msg"))

        io { app.authInteractor.requestSmsCode(SmsCodeRequest("+380671234567")) }
        // lastCode takes the last six characters of the SMS that the stub sent in answer to
        // requestSmsCode.
        io { app.authInteractor.signIn(SignInRequest("+380671234567", rule.lastCode()), "device-1") }
        assertEquals(WorkInfo.State.SUCCEEDED, sync(WorkStep.ALL).state)
        io {
            assertEquals("Olena", app.consumerInteractor.observeConsumer().first()?.firstName)
            assertTrue(app.businessDataStore.currentBusinessData()!!.isCouponsEnabled())
            // The QR content must begin with the fixed value that the stub serves for this
            // consumer.
            assertTrue(app.consumerInteractor.observeQrCode().first()!!.startsWith("2000000000017:"))
            assertEquals(true, app.consumerInteractor.observeRank().first()?.permissions?.canMakeOrder)
            assertEquals("Tea Corner", app.shopsInteractor.observeChain(2).first().name)
        }
        // The stub records the signed-in phone number, without its plus, among its devices.
        assertTrue("380671234567" in rule.server.data.devices)
    }

    @Test
    fun citiesAndShopsMakesTheFirstShopCurrentForAGuest() {
        assertEquals(WorkInfo.State.SUCCEEDED, sync(WorkStep.CITIES_AND_SHOPS_SYNC).state)
        // A guest has chosen nothing, so the stored pair comes from the first shop the sync
        // received.
        assertEquals(ShopChain(1, 1), io { app.shopsInteractor.observeCurrentShopChain(true, false).first() })
        assertEquals("Coffee House Podil", io { app.shopsInteractor.getShopFlow(1).first()?.name })
    }
}
