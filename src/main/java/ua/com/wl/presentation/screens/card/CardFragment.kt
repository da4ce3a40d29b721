/*
 * Connects the card layout to CardFragmentVM: a pull refreshes, the back button flips the card,
 * and the front and back layouts switch as isCardFlipped changes.
 */
package ua.com.wl.presentation.screens.card

import android.view.View
import androidx.lifecycle.ViewModelProvider
import io.uployal.espressocentral.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.databinding.FragmentCardBinding

/**
 * The loyalty card, which RecruitActivity shows for the home's card tile. Its front turns to the
 * back with the code and the number (to_card_back_btn), the back turns to the front (the binding's
 * flip button); pulling down loads the profile again.
 */
@Injectable
class CardFragment : BindingFragment<FragmentCardBinding, CardFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val layoutId: Int
        get() = R.layout.fragment_card

    override fun createViewModel(binding: FragmentCardBinding): CardFragmentVM =
        ViewModelProvider(this, viewModelFactory)[CardFragmentVM::class.java]

    /**
     * Both binding and view model may still be null; nothing is wired then.
     */
    override fun onBindingReady() {
        val binding = binding ?: return
        val viewModel = viewModel ?: return
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        binding.toCardBackBtn.setOnClickListener { viewModel.flipCard() }
        // Observed on the view lifecycle, so a rebuilt view shows the side the view model kept;
        // exactly one of the two layouts is visible at a time.
        viewModel.isCardFlipped.observe(viewLifecycleOwner) { flipped ->
            binding.cardFrontLayout.visibility = if (flipped) View.GONE else View.VISIBLE
            binding.cardBackLayout.visibility = if (flipped) View.VISIBLE else View.GONE
        }
    }
}
