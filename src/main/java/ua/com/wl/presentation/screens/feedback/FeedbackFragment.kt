/*
 * Connects the feedback layout to FeedbackFragmentVM: three fields feed the view model's LiveData,
 * the submit button calls send, and the view model's uiState drives the dialogs. The state is
 * collected in the view lifecycle's scope, so collection stops when the view is destroyed and
 * starts again with a new view.
 */
package ua.com.wl.presentation.screens.feedback

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import io.uployal.espressocentral.R
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.dlp.databinding.FragmentFeedbackBinding
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.utils.showMaterialDialog

/**
 * The feedback form, destination feedbackFragment of the main graph. Its binding shows the view
 * model's texts one way, so each field's typing is handed to the view model here; once sent, a
 * dialog tells it and the screen goes back.
 */
@Injectable
class FeedbackFragment : BindingFragment<FragmentFeedbackBinding, FeedbackFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_feedback

    override fun createViewModel(binding: FragmentFeedbackBinding): FeedbackFragmentVM =
        ViewModelProvider(this, viewModelFactory)[FeedbackFragmentVM::class.java]

    override fun onBindingReady() {
        val binding = binding ?: return
        val viewModel = viewModel ?: return
        binding.nameField.typesInto(viewModel.nameData)
        binding.emailField.typesInto(viewModel.emailData)
        binding.phoneField.typesInto(viewModel.phoneData)
        // The button's scope is the fragment's lifecycleScope, not the view's, unlike the
        // collector below.
        binding.submitButton.debounce(scope = lifecycleScope) { viewModel.send() }
        // Loading, NONE and IDLE show nothing; only Success and Failure open a dialog.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                when (state) {
                    is UiState.Success -> requireContext().showMaterialDialog(
                        getString(R.string.FEEDBACK_TITLE), getString(R.string.FEEDBACK_SENT), getString(R.string.CLOSE),
                        positiveCallback = { goBack() }
                    )
                    is UiState.Failure -> requireContext().showMaterialDialog(
                        getString(R.string.FEEDBACK_TITLE), state.message(requireContext()), getString(R.string.CLOSE)
                    )
                }
            }
        }
    }

    /**
     * One extension gives every field the same rule, and it is registered once each time the
     * binding is ready.
     */
    private fun EditText.typesInto(data: MutableLiveData<String>) = doAfterTextChanged {
        // Writing only a changed value keeps the binding's own update of the field from being
        // echoed back into the LiveData, which would notify its observers again.
        if (data.value != it?.toString()) data.value = it?.toString()
    }
}
