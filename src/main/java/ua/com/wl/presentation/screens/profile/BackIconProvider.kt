/*
 * Supplies the back-navigation drawable as a function returning a resource id.
 */
package ua.com.wl.presentation.screens.profile

import io.uployal.espressocentral.R

object BackIconProvider : () -> Int? {
    override fun invoke(): Int? = R.drawable.ic_nav_back
}
