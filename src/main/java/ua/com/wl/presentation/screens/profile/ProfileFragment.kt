/*
 * Shows and edits part of the consumer's profile. The stored consumer flow keeps [gender] and its
 * title in step. A tap on the title opens the gender picker with the current value. [saveGender]
 * reports through [uiState], which the view observes and resets after a message or an error. The
 * dialog and toast fields stay on the fragment so that a later one can replace the current one.
 */
package ua.com.wl.presentation.screens.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import io.uployal.espressocentral.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.viewLifecycleScope
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.createToolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.getGenderWrappers
import ua.com.wl.utils.ioDispatcher

/**
 * The profile as far as its helpers go: the gender of the consumer's stored profile, another one
 * picked in GenderPickerCallback's dialog and saved by [saveGender]; the profile operations'
 * messages and errors, shown by ProfileUiStateObserver; and the way to account deletion
 * (OpenDeleteAccountAction).
 */
@Injectable
class ProfileFragment : BaseFragment(), Toolbared {

    /**
     * Must be set before onViewCreated runs; reading it while unset throws.
     */
    lateinit var consumerInteractor: ConsumerInteractor

    /** The dialog on screen (the gender picker or an error), which the next one replaces. */
    var dialog: AlertDialog? = null

    /** The last toast shown, which the next one cancels. */
    var toast: Toast? = null

    /** The state of the profile operations. */
    val uiState = MutableStateFlow<UiState<ProfileUiState>>(UiState.NONE)

    /** The gender shown by its title: the stored profile's, null while it has none. */
    var gender: Gender? = null
        set(value) {
            field = value
            // The title is written only while a view exists; null, or a gender with no matching
            // wrapper, clears the title text.
            view?.findViewById<TextView>(R.id.gender_text)?.text = getGenderWrappers(requireContext()).find { it.gender == value }?.title
        }

    /**
     * Built anew on each read: a back icon whose tap navigates up.
     */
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
        // Follows the stored consumer for the view's lifetime; a null consumer clears the gender.
        viewLifecycleScope.launch { consumerInteractor.observeConsumer().collect { gender = it?.gender } }
        val pickGender = GenderPickerCallback(this)
        // Passes the gender current at tap time, not the one current when the listener was set.
        view.findViewById<View>(R.id.gender_text)!!.setOnClickListener { pickGender(gender) }
        view.findViewById<View>(R.id.delete_account_button)!!.setOnClickListener { OpenDeleteAccountAction(this)() }
        val observer = ProfileUiStateObserver(this)
        // Observed with the view's lifecycle, so states reach the observer only while the view is
        // started.
        uiState.asLiveData().observe(viewLifecycleOwner) { state ->
            observer(state)
            // A message or an error is shown once, not again when the view comes back.
            if (state is UiState.Success || state is UiState.Failure) uiState.value = UiState.NONE
        }
    }

    /**
     * Saves [gender] to the consumer's profile. The answer goes to [uiState]: a "saved" message, or
     * the failure; the stored profile, once changed, shows the new gender.
     */
    fun saveGender(gender: Gender) {
        // Runs in the fragment's scope, not the view's, so a save goes on if the view is destroyed
        // while the fragment stays.
        lifecycleScope.launch {
            withContext(ioDispatcher) { consumerInteractor.saveGender(gender) }
                .onSuccess { uiState.value = UiState.Success(ProfileUiState.ProfileOperation(getString(R.string.PROFILE_SAVED))) }
                .onFailure { uiState.value = UiState.Failure(it) }
        }
    }
}
