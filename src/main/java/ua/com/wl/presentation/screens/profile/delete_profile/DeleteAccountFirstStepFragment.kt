/*
 * First screen of account deletion. It inflates its layout through data binding and routes taps on
 * the continue button through debounce to the second-step destination. It also exposes toolbar
 * content built from deleteAccountToolbarContent.
 */
package ua.com.wl.presentation.screens.profile.delete_profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import io.uployal.espressocentral.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.extensions.android.inflateBinding
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.dlp.databinding.FragmentDeleteAccountFirstStepBinding
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.createToolbarContent

class DeleteAccountFirstStepFragment :
    BaseFragment(), Toolbared, Navigabless {

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentDeleteAccountFirstStepBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = inflateBinding(inflater, R.layout.fragment_delete_account_first_step, container)

        return binding.root
    }

    /**
     * Relies on binding having been set in onCreateView, which runs before this callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The click handler runs in this fragment's lifecycleScope rather than a global scope.
        binding.continueButton.debounce(scope = lifecycleScope) {
            // Navigation happens only when a controller is found for this destination; on null the
            // tap does nothing.
            findNavControllerOrNull(R.id.deleteAccountFirstStepFragment)
                ?.let { controller -> controller.navigate(R.id.deleteAccountSecondStepFragment) }
        }
    }

    /**
     * Rebuilt on every read rather than cached.
     */
    override val toolbarContent: ToolbarContent get() {
        return createToolbarContent(deleteAccountToolbarContent(this))
    }
}
