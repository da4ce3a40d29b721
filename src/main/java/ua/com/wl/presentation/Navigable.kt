package ua.com.wl.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** The activity that hosts the signed-in app's screens and leads between them (MainActivity). */
interface Navigable

/** A screen apart from the host's navigation: it is left through its own toolbar's back icon. */
interface Navigabless

/** A screen that keeps clear the space that the system bars take at the bottom of the window. */
interface Spaceble {
    /** The space, in pixels, as the host measures it; null when the host does not. */
    fun spaceLiveData(): LiveData<Int>?

    /** Keeps the screen's content clear of the space. */
    fun spaceObserver(): Observer<Int>
}
