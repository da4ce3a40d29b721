/*
 * Inflates a data-binding layout and attaches one view model to it, keeping the model across view
 * recreations. The first onCreateView creates the model and later ones reuse it, while each new
 * view gets a fresh binding pointed at the same model.
 */
package ua.com.wl.archetype.mvvm.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.dlp.BR

/**
 * A screen made of a data-binding layout and a view model. The view is inflated from [layoutId]
 * with the view's lifecycle owner; the view model, made once by [createViewModel], is set as the
 * layout's viewModel variable and follows this fragment's lifecycle.
 */
abstract class BindingFragment<B : ViewDataBinding, VM : FragmentViewModelCallbacks> : BaseFragment() {

    /**
     * The binding of the fragment's last view, kept until the next view replaces it, so that
     * onDestroyView may still reach its views; null before the first view and once the fragment
     * is destroyed.
     */
    var binding: B? = null
        private set

    var viewModel: VM? = null
        private set

    abstract val layoutId: Int

    abstract fun createViewModel(binding: B): FragmentViewModelCallbacks

    /** Called once the binding holds its view model, before the view is returned. */
    open fun onBindingReady() {}

    /** Leaves the screen for the one before it. */
    fun goBack() {
        findNavController().navigateUp()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<B>(inflater, layoutId, container, false)
        // LiveData observed by the layout follows the view's lifecycle, so it stops when the view
        // is destroyed even though the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        @Suppress("UNCHECKED_CAST")
        val viewModel = viewModel ?: (createViewModel(binding) as VM).also {
            viewModel = it
            // Observes the fragment's lifecycle, not the view's, and only on first creation, so
            // the model gets one set of lifecycle calls however many views are made.
            lifecycle.addObserver(it)
        }
        binding.setVariable(BR.viewModel, viewModel)
        this.binding = binding
        // Runs after binding is stored, so overrides can read it.
        onBindingReady()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }
}
