/*
 * Guards navigation against double taps by returning the fragment's NavController only while it
 * still sits on the expected destination.
 */
package ua.com.wl.core.extensions.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The fragment's nav controller while the current destination is [currentDestinationId]; null
 * otherwise, or when the fragment has no controller. A second tap after a navigation has started
 * therefore finds no controller and cannot navigate twice.
 */
fun Fragment.findNavControllerOrNull(@IdRes currentDestinationId: Int): NavController? =
    try {
        // currentDestination is null before a graph is set, so the comparison fails and null is
        // returned then too.
        findNavController().takeIf { it.currentDestination?.id == currentDestinationId }
    } catch (e: IllegalStateException) {
        // findNavController throws IllegalStateException when it finds no controller for the
        // fragment.
        null
    }
