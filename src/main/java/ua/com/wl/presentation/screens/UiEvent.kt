package ua.com.wl.presentation.screens

/** An event a screen sends to its view model; each screen adds its own kinds. */
abstract class UiEvent {

    /** No event; the initial value of an events flow. */
    object NONE : UiEvent()

    /** Asks the view model to load its data. */
    object LOAD : UiEvent()
}
