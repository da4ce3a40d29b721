package ua.com.wl.presentation.screens.placeholder

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment

/**
 * Stands for every destination of a nav graph whose screen is not part of this app yet: it shows
 * the destination's label (android:label in the graph), so that a navigation can be followed to
 * its end. The destination keeps its arguments in the graph.
 */
class PlaceholderFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            textSize = 20f
            text = findNavController().currentDestination?.label
        }
}
