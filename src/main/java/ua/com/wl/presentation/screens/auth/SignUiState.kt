package ua.com.wl.presentation.screens.auth

/** What the sign screens' state holds when a step of theirs succeeds. */
sealed class SignUiState {
    /** The code has been sent by SMS again. */
    object SmsSent : SignUiState()
}
