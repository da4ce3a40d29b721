/*
 * Dispatches a bound view's click on an integer action code, either opening the target string as
 * an ACTION_VIEW address or flipping a CardFragmentVM's card.
 */
package listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import ua.com.wl.presentation.screens.card.CardFragmentVM

/**
 * A binding's click listener, told what to do by [action]: 1 opens the address [target] with the
 * context of the view [receiver], 2 turns the card of the view model [receiver] over.
 */
class UriClickListener(private val target: Any?, private val action: Int, private val receiver: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // Both checks run in turn, and an action other than 1 or 2 matches neither, so that click
        // does nothing.
        if (action == 1) (receiver as View).context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target as String)))
        if (action == 2) (receiver as CardFragmentVM).flipCard()
    }
}
