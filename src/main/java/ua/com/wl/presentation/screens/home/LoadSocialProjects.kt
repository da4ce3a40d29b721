/*
 * Runs requestSocialProjects on ioDispatcher, then publishes the returned items to
 * socialProjectsData.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.withContext
import ua.com.wl.core.extensions.lifecycle.updateValue
import ua.com.wl.utils.ioDispatcher

/**
 * Загрузка списка соц. проектов.
 */
suspend fun HomeFragmentVM.loadSocialProjects() {
    withContext(ioDispatcher) {
        requestSocialProjects()
    }.onSuccess {
        // A null success payload is replaced by an empty list before publishing.
        if (it == null) {
            socialProjectsData.updateValue(emptyList())
        } else {
            socialProjectsData.updateValue(it.items)
        }
    }
}
