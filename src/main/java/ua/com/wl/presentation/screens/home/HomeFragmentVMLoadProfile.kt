/*
 * Requests the consumer profile in the view model's scope and does not use the result.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun HomeFragmentVM.loadProfile() {
    viewModelScope.launch {
        consumerInteractor.getProfile()
    }
}
