/*
 * Hosts the Compose pre-order screen inside a fragment. The view model comes from a factory built
 * with the fragment's arguments, which is how the id in them reaches PreOrderFragmentVM. The two
 * callbacks turn taps on the screen into navigation by destination id, with the bundles those
 * destinations read.
 */
package ua.com.wl.presentation.screens.pre_order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import io.uployal.espressocentral.R
import javax.inject.Inject
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull

/**
 * The pre-order screen, destination preOrderFragment of the main graph. Its navigation argument
 * "pre_order_id" reaches the view model as its extras; a receipt line leads to the offer (action
 * offer: "offer_id", "shop_id"), the pay button to the payment (action pay: "pre_order_id").
 */
@Injectable
class PreOrderFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws if the fragment was opened without arguments.
        val factory = viewModelFactories.extraAssistedStatelessFactory(requireArguments())
        // Scoped to the fragment, so the same model and its loaded order survive view recreation.
        val viewModel = ViewModelProvider(this, factory)[PreOrderFragmentVM::class.java]
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the view tree's lifecycle owner, so it ends with
            // the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // An offer tapped before the order loads is sent with shop_id 0. When no nav
                // controller comes back, a tap does nothing.
                PreOrderScreen(
                    viewModel = viewModel,
                    toOfferDetail = { offerId ->
                        val shopId = viewModel.preOrder.value?.shopId ?: 0
                        findNavControllerOrNull(R.id.preOrderFragment)
                            ?.navigate(R.id.offer, bundleOf("offer_id" to offerId, "shop_id" to shopId))
                    },
                    onPay = { preOrder ->
                        findNavControllerOrNull(R.id.preOrderFragment)?.navigate(R.id.pay, bundleOf("pre_order_id" to preOrder.id))
                    }
                )
            }
        }
    }
}
