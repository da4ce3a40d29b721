/*
 * Opens a web address in whichever activity handles ACTION_VIEW for it, and does nothing when no
 * activity can.
 */
package ua.com.wl.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser; an address without a scheme is taken as https. Nothing for a blank one or none that opens it. */
fun Context.openLink(url: String?) {
    if (url.isNullOrBlank()) return
    val uri = Uri.parse(url).let { if (it.scheme == null) Uri.parse("https://$url") else it }
    try {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    } catch (e: ActivityNotFoundException) {
    }
}
