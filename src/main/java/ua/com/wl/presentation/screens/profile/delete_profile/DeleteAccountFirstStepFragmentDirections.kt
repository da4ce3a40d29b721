/*
 * Declares no navigation actions; the class and its companion object are empty.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

class DeleteAccountFirstStepFragmentDirections {
    companion object
}
