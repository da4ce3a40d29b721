/*
 * Provider that returns the toolbar logo drawable id and never returns null.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.espressocentral.R

object ToolbarLogoIcon : () -> Int? {
    override fun invoke(): Int? {
        return R.drawable.ic_app_logo_toolbar
    }
}
