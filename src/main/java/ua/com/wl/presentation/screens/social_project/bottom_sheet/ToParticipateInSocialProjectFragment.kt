/*
 * Shows the bottom sheet for giving bonuses to a social project. Its view model, built from the
 * fragment's arguments, holds the chosen amount and the balance. The sheet observes both to
 * refresh the preset buttons, the balance text and the field's error, and it writes typed amounts
 * back only while the field has focus. A click asks the view model to take part, and uiState,
 * collected for the view's lifetime, then closes the sheet or shows the error on the field.
 */
package ua.com.wl.presentation.screens.social_project.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.uployal.espressocentral.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.lifecycle.combine
import ua.com.wl.dlp.databinding.FragmentToParticipateInSocialProjectBinding
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.views.binding.BonusesFocusListener
import ua.com.wl.presentation.views.binding.bindParticipateButton

/**
 * The sheet to give bonuses to a social project (argument "project_id"): a preset amount's button
 * (enabled while the bonuses cover it) or the typed amount, then the participate button, enabled
 * for an amount from 1 up to the bonuses. Once the server took it, a toast thanks and the sheet
 * closes.
 */
@Injectable
class ToParticipateInSocialProjectFragment : BottomSheetDialogFragment() {

    /**
     * Must be injected before onCreateView, where it builds the view model's factory.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    /**
     * Set in onCreateView; onViewCreated does nothing if it is missing.
     */
    @JvmField
    var viewModel: ToParticipateInSocialProjectFragmentVM? = null

    /**
     * The inflated binding, kept for onViewCreated.
     */
    @JvmField
    var binding: FragmentToParticipateInSocialProjectBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the sheet was opened without arguments; the view model reads
        // "project_id" from them.
        val factory = viewModelFactories.extraAssistedStatelessFactory(requireArguments())
        // Scoped to this fragment, so the chosen amount survives configuration changes.
        viewModel = ViewModelProvider(this, factory)[ToParticipateInSocialProjectFragmentVM::class.java]
        return DataBindingUtil.inflate<FragmentToParticipateInSocialProjectBinding>(
            inflater, R.layout.fragment_to_participate_in_social_project, container, false
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val viewModel = viewModel ?: return
        // The order matches presetAmounts: the first button gets 10, the second 50, the third 100.
        val buttons = listOf(binding.firstAmountButton, binding.secondAmountButton, binding.thirdAmountButton)
        // zip pairs buttons with presets by position and drops any extra of either.
        buttons.zip(viewModel.presetAmounts).forEach { (button, amount) -> button.text = amount.toString() }
        // Missing values read as 0. For example, amount 50 with balance 30 sets NOT_ENOUGH_BONUSES
        // on the field, and amount 20 with balance 30 clears the error.
        combine(viewModel.selectedAmount, viewModel.balance) { amount, balance -> (amount ?: 0L) to (balance ?: 0L) }
            .observe(viewLifecycleOwner) { (amount, balance) ->
                buttons.zip(viewModel.presetAmounts).forEach { (button, preset) -> button.bindParticipateButton(this, preset, amount, balance) }
                // The balance text follows the same combined value, so it changes when the profile
                // reloads.
                binding.balanceText.text = getString(R.string.BONUSES, balance.toString())
                binding.customAmountInput.error = if (amount > balance) getString(R.string.NOT_ENOUGH_BONUSES) else null
            }
        // The focus listener receives both the field and the view model.
        binding.customAmountInput.onFocusChangeListener = BonusesFocusListener(binding.customAmountInput, viewModel)
        // Only what the consumer types counts: the preset buttons clear the field once they left it.
        binding.customAmountInput.doAfterTextChanged {
            // Empty text, text that is not a number, or a number too large for Long all become 0,
            // which canParticipate rejects.
            if (binding.customAmountInput.hasFocus()) viewModel.selectAmount(it?.toString()?.toLongOrNull() ?: 0L)
        }
        // The button's enabled state always mirrors the view model's rule of an amount from 1 up
        // to the balance.
        viewModel.canParticipate.observe(viewLifecycleOwner) { binding.participateButton.isEnabled = it }
        // participate checks the same rule again, so a click with too large an amount does
        // nothing.
        binding.participateButton.setOnClickListener { viewModel.participate() }
        // Collection stops when the view is destroyed. Loading and NONE match no branch and change
        // nothing.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is UiState.Success -> {
                        Toast.makeText(requireContext(), R.string.THANK_YOU_FOR_PARTICIPATING, Toast.LENGTH_LONG).show()
                        // The sheet closes only after a Success.
                        dismiss()
                    }
                    is UiState.Failure -> binding.customAmountInput.error = state.message(requireContext())
                }
            }
        }
    }
}
