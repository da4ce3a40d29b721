package ua.com.wl.presentation.views.binding

import android.content.Intent
import android.net.Uri
import android.view.View
import ua.com.wl.utils.openLink

class LinkClickListener(
    private val view: View,
    private val url: String?,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Action 0 uses the app's link helper, any other value opens the URL with an ACTION_VIEW intent
        when (action) {
            0 -> view.context.openLink(url)
            else -> {
                val context = view.context
                val intent = Intent(Intent.ACTION_VIEW)
                // Any failure to read the URL (none given) or to start the activity, such as no
                // app handling the URL, is swallowed, so the click does nothing.
                try {
                    intent.data = Uri.parse(url)
                    context.startActivity(intent)
                } catch (e: Exception) { }
            }
        }
    }
}
