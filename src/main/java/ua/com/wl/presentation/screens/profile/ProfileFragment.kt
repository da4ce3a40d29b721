package ua.com.wl.presentation.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import io.uployal.espressocentral.R
import kotlinx.coroutines.flow.MutableStateFlow
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.createToolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.getGenderWrappers

/**
 * The profile as far as its helpers go: the gender, picked in GenderPickerCallback's dialog; the
 * profile operations' messages and errors, shown by ProfileUiStateObserver; and the way to account
 * deletion (OpenDeleteAccountAction).
 */
class ProfileFragment : BaseFragment(), Toolbared {

    /** The dialog on screen (the gender picker or an error), which the next one replaces. */
    var dialog: AlertDialog? = null

    /** The last toast shown, which the next one cancels. */
    var toast: Toast? = null

    /** The state of the profile operations. */
    val uiState = MutableStateFlow<UiState<ProfileUiState>>(UiState.NONE)

    /** The profile's gender, shown by its title; null until one is picked. */
    var gender: Gender? = null
        set(value) {
            field = value
            view?.findViewById<TextView>(R.id.gender_text)?.text = getGenderWrappers(requireContext()).find { it.gender == value }?.title
        }

    override val toolbarContent: ToolbarContent
        get() = createToolbarContent {
            icon = BackIconProvider
            onIconClick = View.OnClickListener { findNavController().navigateUp() }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        gender = gender // shows the kept gender in the new view
        val pickGender = GenderPickerCallback(this)
        view.findViewById<View>(R.id.gender_text)!!.setOnClickListener { pickGender(gender) }
        view.findViewById<View>(R.id.delete_account_button)!!.setOnClickListener { OpenDeleteAccountAction(this)() }
        val observer = ProfileUiStateObserver(this)
        uiState.asLiveData().observe(viewLifecycleOwner) { observer(it) }
    }
}
