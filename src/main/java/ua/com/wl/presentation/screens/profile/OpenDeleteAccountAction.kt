/*
 * Navigates from the profile screen to the delete-account destination when invoked. If
 * findNavControllerOrNull returns null, nothing happens.
 */
package ua.com.wl.presentation.screens.profile

import io.uployal.espressocentral.R
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull

class OpenDeleteAccountAction(private val fragment: ProfileFragment) : () -> Unit {

    override fun invoke() {
        fragment.findNavControllerOrNull(R.id.profileFragment)
            ?.let { controller -> controller.navigate(R.id.deleteAccount) }
    }
}
