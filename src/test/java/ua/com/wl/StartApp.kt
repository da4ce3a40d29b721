/*
 * Runs the app once under Robolectric against the stub server and writes out what the first screen
 * looks like. start owns the server's lifetime and stops it even when launch fails. launch
 * resolves the launcher activity and lets the main looper run for a set time. It then draws the
 * decor view to a PNG and writes a recursive text dump of the visible views.
 */
package ua.com.wl

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ua.com.wl.stubs.StubServer

/**
 * The host of the start command (README): Robolectric stands where a phone would. It starts the
 * server stand-in (stubs/) on a free loopback port and points the app's DLP_API_URL setting at it,
 * launches the launcher activity that the manifest names, lets the app run for a while and saves
 * what the screen shows under target/start/ (screen.png and the view tree as text). It drives
 * nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val server = StubServer().start()
        // Set before any activity is built, so the app reads the stub's address from its first
        // request onward.
        System.setProperty("DLP_API_URL", server.url)
        try {
            launch()
        } finally {
            server.stop()
        }
    }

    private fun launch() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return fail("The manifest names no launcher activity.")
        // The launch intent names its component explicitly, which is why the non-null assertion
        // holds.
        val name = intent.component!!.className
        val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), intent).setup().get()
        // The system property start.seconds sets the run time and defaults to 5. A value of "12"
        // gives 12 000 ms, and text that is not a number throws NumberFormatException.
        val until = System.currentTimeMillis() + (System.getProperty("start.seconds") ?: "5").toLong() * 1000
        // Idling every 100 ms lets work posted from background threads reach the views before the
        // capture.
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val out = File("target/start").apply { mkdirs() }
        val root = activity.window.decorView
        // Native graphics mode makes draw produce real pixels. The size follows the qualifiers:
        // 360 by 640 dp at xhdpi's factor of 2 is 720 by 1280 pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "view-tree.txt").writeText(StringBuilder().also { dump(root, "", it) }.toString())
        println("Saved the screen of $name to ${out.absolutePath}")
    }

    private fun dump(view: View, indent: String, out: StringBuilder) {
        // An invisible or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        // Views without an id have a non-positive id and get no name. Ids with no resource entry
        // throw Resources.NotFoundException, which runCatching turns into an empty name.
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        // One line per view: class name, #id, quoted text, left and top relative to the parent,
        // then width x height, for example TextView #title "Hi" [16,8 200x40].
        out.append("$indent${view.javaClass.simpleName}$id$text [${view.left},${view.top} ${view.width}x${view.height}]\n")
        // Each level of nesting adds two spaces of indent.
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ", out)
    }
}
