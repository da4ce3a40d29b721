/*
 * Fetches a one-item page of city shops off the main thread and stores its first shop as the
 * current shop.
 */
package ua.com.wl.presentation.screens.home

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.utils.ioDispatcher

fun HomeFragmentVM.getShopWhenLoginWithoutRegistration() {
    viewModelScope.launch {
        withContext(ioDispatcher) {
            shopsInteractor.getCityShops(pageSize = 1)
        }.onSuccess { shops ->
            shops?.items?.getOrNull(0)?.let { shopsInteractor.setShop(it) }
        }
    }
}
