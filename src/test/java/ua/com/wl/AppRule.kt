/*
 * A JUnit rule that prepares each Robolectric test's app around a stub server and gives helpers to
 * drive it. before() sets the server address and clears the database singleton before WorkManager
 * is initialised, so the app uses the stub and a fresh database. until and idle move the main
 * looper forward while background work runs. networkUp, openLink and lastCode act as the system or
 * the SMS sender would.
 */
package ua.com.wl

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.stubs.StubServer

/**
 * The app of a test against the server stand-in: starts the stub and points DLP_API_URL at it,
 * drops the database of an earlier test (UployalDatabase's single instance outlives a test's
 * Application) and gives WorkManager a test instance with the app's configuration.
 */
class AppRule : ExternalResource() {

    val server = StubServer()
    val app: LoyaltyApp get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        server.start()
        System.setProperty("DLP_API_URL", server.url)
        // The field is static, so the receiver is null. getInstance then builds a database inside
        // this test's Application.
        UployalDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Runs after the database reset and uses the app's own configuration, so workers come from
        // the app's factory.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    override fun after() {
        server.stop()
    }

    /** Tells the app's network callbacks that a network came up. */
    fun networkUp() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow lists the callbacks the app registered. Each one gets onAvailable with a
        // shadow network of id 1, as the system service would send it.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        idle()
    }

    /** Runs the main looper, while the app's calls go on in other threads, until [done] holds. */
    fun until(done: () -> Boolean) {
        // Ten-second limit. Each round runs the looper's due tasks, then sleeps 20 ms so other
        // threads can post their results.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("Timed out")
            idle()
            Thread.sleep(20)
        }
    }

    /**
     * Runs every task queued on Robolectric's paused main looper, including tasks other threads
     * posted before the call.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens [link] as the system does: starts, with ACTION_VIEW, the activity whose intent filter takes it. */
    fun openLink(link: String): Activity {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        // With setPackage, only this app's intent filters are matched. When nothing matches, the
        // test fails with the link in the message.
        val name = checkNotNull(app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name) { "No activity takes $link" }
        // setup takes the activity through create, start, post-create, resume and visible, and
        // idle then runs what it posted.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get().also { idle() }
    }

    /** The code of the last SMS the server sent. */
    fun lastCode() = server.auth.outbox.last().second.takeLast(6)
}
