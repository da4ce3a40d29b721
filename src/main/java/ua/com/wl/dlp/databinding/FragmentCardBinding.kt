/*
 * Declares the card screen's views for its data-binding implementation, including the login stub
 * as a nested binding, and holds the CardFragmentVM that the layout's expressions read. The third
 * argument to ViewDataBinding is the number of local field observers, so a new observed field
 * needs an id below it or a higher count.
 */
package ua.com.wl.dlp.databinding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ua.com.wl.presentation.screens.card.CardFragmentVM

/** The loyalty card's views; FragmentCardBindingImpl observes up to 7 fields (ids 0 to 6). */
abstract class FragmentCardBinding(
    component: DataBindingComponent?,
    root: View,
    @JvmField val animView: LottieAnimationView,
    @JvmField val cardFrontLayout: ConstraintLayout,
    @JvmField val concaveCardLayout: ConstraintLayout,
    @JvmField val innerCardLayout: LinearLayoutCompat,
    @JvmField val cardBackLayout: ConstraintLayout,
    @JvmField val consumerBlockedView: ComposeView,
    @JvmField val socksAnimView: LottieAnimationView,
    @JvmField val layoutStub: LayoutStubLoginWithoutRegistrationBinding,
    @JvmField val cardFlipButton: AppCompatImageView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val toCardBackBtn: AppCompatImageView,
    @JvmField val codeIllustrationImage: AppCompatImageView,
    @JvmField val bonusesButton: MaterialButton,
    @JvmField val bonusesText: MaterialTextView
) : ViewDataBinding(component, root, 7) {

    /**
     * Protected and mutable so the implementation can assign the view model and read it while
     * binding; it is null until it is set.
     */
    @JvmField
    protected var mViewModel: CardFragmentVM? = null
}
