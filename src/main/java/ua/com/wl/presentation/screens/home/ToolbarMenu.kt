/*
 * Provider that returns the main menu resource id and never returns null.
 */
package ua.com.wl.presentation.screens.home

import io.uployal.espressocentral.R

object ToolbarMenu : () -> Int? {
    override fun invoke(): Int? {
        return R.menu.menu_main
    }
}
