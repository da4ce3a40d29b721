package ua.com.wl.presentation.screens.profile

/** What a profile operation gives the profile screen to show. */
sealed class ProfileUiState {

    /** A finished operation, told to the user by its [message]. */
    data class ProfileOperation(val message: String) : ProfileUiState()
}
