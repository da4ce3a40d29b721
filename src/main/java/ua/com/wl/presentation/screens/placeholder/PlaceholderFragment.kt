/*
 * Shows, centred, the label of the current back stack entry's destination, read from the nav
 * controller when the view is built.
 */
package ua.com.wl.presentation.screens.placeholder

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.textview.MaterialTextView

/**
 * Serves every destination whose screen is not in the app yet: it shows the
 * destination's label, so that a navigation can be followed to its end.
 */
class PlaceholderFragment : Fragment() {

    /** The label of the destination this fragment serves. */
    val label: CharSequence?
        get() = findNavController().currentBackStackEntry?.destination?.label

    /**
     * The label is read only once, here; a destination with no label leaves the text empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MaterialTextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = label
        }
}
