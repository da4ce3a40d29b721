/*
 * Fetches the consumer QR code on the IO dispatcher in the view model's scope and does not use the
 * result.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun HomeFragmentVM.loadQrCode() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            consumerInteractor.fetchQrCode()
        }
    }
}
