/*
 * Binds an image view so that a click opens the link through an ACTION_VIEW intent.
 */
package ua.com.wl.presentation.views.binding

import androidx.appcompat.widget.AppCompatImageView

object AttrsView {

    @JvmStatic
    fun setLinkOnClick(view: AppCompatImageView, link: String?) {
        view.setOnClickListener(LinkClickListener(view, link, 1))
    }
}
