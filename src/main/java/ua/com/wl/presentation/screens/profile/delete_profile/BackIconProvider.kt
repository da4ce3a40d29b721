/*
 * Supplies the back-navigation drawable for the delete-account screens as a resource id.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import io.uployal.espressocentral.R

object BackIconProvider : () -> Int? {
    override fun invoke(): Int? = R.drawable.ic_nav_back
}
