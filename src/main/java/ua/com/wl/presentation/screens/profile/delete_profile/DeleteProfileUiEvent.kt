/*
 * Events the account-deletion view model collects: Code stores the typed code, SUBMIT requests
 * deletion.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import ua.com.wl.presentation.screens.UiEvent

sealed class DeleteProfileUiEvent : UiEvent() {
    object SUBMIT : DeleteProfileUiEvent()
    data class Code(val code: String) : DeleteProfileUiEvent()
}
