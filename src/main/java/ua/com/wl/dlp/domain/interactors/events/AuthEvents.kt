package ua.com.wl.dlp.domain.interactors.events

/** Events of the auth interactor's stream. */
sealed interface AuthEvents
