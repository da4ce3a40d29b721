/*
 * Sets a screen's UiState StateFlow to idle, loading, success or failure by assignment; StateFlow
 * ignores a value equal to the current one, so repeated emitLoading notifies once.
 */
package ua.com.wl.core.extensions

import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.presentation.screens.UiState

fun <T> MutableStateFlow<UiState<T>>.emitLoading() {
    value = UiState.Loading
}

fun <T> MutableStateFlow<UiState<T>>.emitSuccess(data: T) {
    value = UiState.Success(data)
}

fun <T> MutableStateFlow<UiState<T>>.emitError(error: Throwable?) {
    value = UiState.Failure(error)
}

fun <T> MutableStateFlow<UiState<T>>.setIdle() {
    value = UiState.IDLE
}
