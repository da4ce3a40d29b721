/*
 * Starts the business info fetch on the IO dispatcher in the view model's scope, so clearing the
 * view model cancels it.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun HomeFragmentVM.loadBusinessInfo() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            consumerInteractor.fetchBusinessInfo()
        }
    }
}
