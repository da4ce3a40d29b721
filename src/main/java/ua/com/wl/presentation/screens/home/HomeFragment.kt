/*
 * Runs the home screen. Dagger injects the dependencies, and onViewCreated wires each card and
 * section label either to a navigation-graph action or to a RecruitActivity intent. It also
 * attaches seven adapters to recycler views and sets up a blur view. The view model's `loading`
 * LiveData carries the "signed in without registration" flag, read from the activity intent; when
 * it emits, LoginStateObserver starts the coroutines that feed the view model's paging flows into
 * the adapters. Load-state observers are bound to the fragment, not its view, so
 * isViewsInitialized lets them be registered once per fragment instance, while click handlers and
 * adapters are reattached for every new view.
 */
package ua.com.wl.presentation.screens.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.updatePadding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.RenderEffectBlur
import eightbitlab.com.blurview.RenderScriptBlur

import io.uployal.espressocentral.R

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ua.com.wl.analytics.Analytics
import ua.com.wl.archetype.mvvm.view.fragment.BindingFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.lifecycle.lifecycleOf
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.paging.combinedLoadStateLiveData
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dlp.databinding.FragmentHomeBinding
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.getApiExceptionTitle
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.Spaceble
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.createToolbarContent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.coupons.CouponsAdapter
import ua.com.wl.presentation.screens.home.adapters.HomeNewsFeedAdapter
import ua.com.wl.presentation.screens.home.adapters.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog
import ua.com.wl.presentation.screens.promotions.PromotionsAdapter
import ua.com.wl.presentation.views.adapters.ReservationTimeAdapter
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher
import ua.com.wl.utils.showMaterialDialog

/**
 * Implements Toolbared and Spaceble so the host can read toolbar content and feed bottom spacing;
 * the view model comes from the injected factory in createViewModel.
 */
@Injectable
class HomeFragment : BindingFragment<FragmentHomeBinding, HomeFragmentVM>(), Toolbared, Spaceble {

    @Inject
    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    @Inject
    lateinit var analytics: Analytics

    /**
     * Injected adapter for the seventh list; its item clicks go to a BookingParamsListener
     * assigned again for each new view.
     */
    @Inject
    lateinit var reservationTimeAdapter: ReservationTimeAdapter

    /**
     * Read for isLoggedIn when the discount card is tapped, and for
     * showNotificationPermissionDialog when a shop arrives in onResume.
     */
    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Cleared after the first onResume plays the animation. Because the field belongs to the
     * fragment, not the view, later resumes and recreated views of the same instance do not replay
     * it.
     */
    var shouldPlayAnimation: Boolean = true
    /**
     * Set in onAttach; null when the host context does not implement Navigable.
     */
    var navigable: Navigable? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Its discountCardAvailable flag decides which RecruitActivity action the discount card opens
     * for a logged-in user.
     */
    @Inject
    lateinit var configurator: Configurator
    var bookingJob: Job? = null
    /**
     * Keeps the last registration dialog so showRegistrationRequiredDialog can cancel it before
     * showing another; only one such dialog is tracked.
     */
    var alertDialog: AlertDialog? = null

    /**
     * Injected, and its click, increment and decrement handlers are reassigned in onViewCreated
     * because the adapter outlives each view.
     */
    @Inject
    lateinit var noveltiesAdapter: HomeOffersNoveltiesAdapter
    /**
     * Adapters built at construction live as long as the fragment, so their paged data and
     * load-state observers survive view recreation. A click navigates to the article by id and
     * does nothing when no nav controller is found.
     */
    val newsFeedAdapter = HomeNewsFeedAdapter().apply {
        onItemClick = { article: BaseArticleResponse ->
            findNavControllerOrNull(R.id.homeFragment)?.navigate(
                HomeFragmentDirections.actionHomeFragmentToArticle(article.id)
            )
        }
    }
    /**
     * openPromotion runs in a coroutine of the fragment's lifecycleScope, so it is cancelled if
     * the fragment is destroyed; the discount and cash-back adapters below use the same handler.
     */
    val promotionsAdapter = PromotionsAdapter().apply {
        onItemClick = { promo: PromotionResponse ->
            lifecycleScope.launch {
                openPromotion(this@HomeFragment, promo)
            }
        }
    }
    /**
     * Opens the coupon screen by the coupon's id.
     */
    val couponsAdapter = CouponsAdapter().apply {
        onItemClick = { coupon: CouponResponse ->
            findNavControllerOrNull(R.id.homeFragment)?.navigate(
                HomeFragmentDirections.actionHomeFragmentToCoupon(coupon.id)
            )
        }
    }

    val discountPromosAdapter = PromotionsAdapter().apply {
        onItemClick = { promo: PromotionResponse ->
            lifecycleScope.launch {
                openPromotion(this@HomeFragment, promo)
            }
        }
    }

    val cashBackPromosAdapter = PromotionsAdapter().apply {
        onItemClick = { promo: PromotionResponse ->
            lifecycleScope.launch {
                openPromotion(this@HomeFragment, promo)
            }
        }
    }

    /**
     * Registered in a field initializer, before the fragment is created, which
     * registerForActivityResult requires; later registration throws. The result goes to a
     * HomeFragmentCallbacks instance.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        HomeFragmentCallbacks(this)
    )

    /** The app's logo and the main menu, whose sign-out item signs the consumer out. */
    private val toolbarContentBlock: ToolbarContent.() -> Unit = {
        icon = ToolbarLogoIcon
        menu = ToolbarMenu
        onMenuItemClick = { id -> (id == R.id.sign_out).also { if (it) signOut() } }
    }

    /** Set once the load state observers, which outlive the views, are registered. */
    var isViewsInitialized = false

    /**
     * Builds a new ToolbarContent from the same block on every read.
     */
    override val toolbarContent: ToolbarContent
        get() = createToolbarContent(toolbarContentBlock)

    override fun onToolbarHidden() {}

    override val layoutId: Int
        get() = R.layout.fragment_home

    override fun onBindingReady() {}

    /**
     * Scoped to this fragment through ViewModelProvider(this), so the view model survives view
     * recreation but not the fragment.
     */
    override fun createViewModel(binding: FragmentHomeBinding): HomeFragmentVM =
        ViewModelProvider(this, viewModelFactory)[HomeFragmentVM::class.java]

    /**
     * Null when the host is not MainActivity; then no bottom padding is applied.
     */
    override fun spaceLiveData(): LiveData<Int>? = (activity as? MainActivity)?.space

    /**
     * Applies each emitted value as the refresh layout's bottom padding; nothing happens once the
     * binding is gone.
     */
    override fun spaceObserver() = Observer<Int> { binding?.refreshLayout?.updatePadding(bottom = it) }

    /** A guest, signed in without registration, is asked to register instead. */
    private fun isLoginWithoutRegistration(): Boolean = viewModel?.loading?.value == true

    /** Tells a guest that what they opened needs registration. */
    fun showRegistrationRequiredDialog() {
        // Cancelling first keeps repeated taps from stacking dialogs.
        alertDialog?.cancel()
        alertDialog = requireContext().showMaterialDialog(
            getString(R.string.ATTENTION),
            getString(R.string.RECRUIT_REGISTRATION),
            getString(R.string.CLOSE),
            positiveCallback = DismissDialog
        )
    }

    /** Signs the consumer out; once the server confirms it, the app starts over at AuthActivity. */
    private fun signOut() = lifecycleScope.launch {
        // Returns without doing anything when no view model is available.
        val viewModel = viewModel ?: return@launch
        // The database is wiped off the main thread.
        val result = withContext(ioDispatcher) { viewModel.signOutRequest() }
        // Only a value of exactly true counts as success. False, null or a failure shows the error
        // dialog instead.
        if (result.getOrNull() == true) {
            startActivity(Intent(requireContext(), AuthActivity::class.java))
            // finishAffinity closes this activity and those below it in the task, so Back cannot
            // return to signed-in screens.
            requireActivity().finishAffinity()
        } else {
            // When the result is not a Result.Failure, a null error is passed on.
            val failure = UiState.Failure((result as? Result.Failure)?.error)
            requireContext().showMaterialDialog(
                getApiExceptionTitle(requireContext(), failure.throwable?.message),
                failure.message(requireContext()),
                getString(R.string.CLOSE)
            )
        }
    }

    /**
     * Opens the url with ACTION_VIEW in whichever app handles it.
     */
    private fun Context.goToUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigable = context as? Navigable
    }

    override fun onResume() {
        super.onResume()
        // A new observer is added on every resume, bound to the view lifecycle so it goes away
        // with the view.
        viewModel?.shopLiveData?.observe(viewLifecycleOwner, OnResumeShopObserver(this))
        if (shouldPlayAnimation) {
            binding?.animationView?.playAnimation()
            shouldPlayAnimation = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stores the guest flag in the view model's loading LiveData. A missing extra gives false,
        // and a missing activity sets null. isLoginWithoutRegistration and LoginStateObserver both
        // read this value.
        viewModel?.loading?.value =
            activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)
        binding?.firstInfoCard?.debounce(scope = lifecycleScope) {
            // Opens the shop picker through a global action.
            findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.action_global_select_shop)
        }
        binding?.thirdCardView?.debounce(scope = lifecycleScope) {
            // The warn screen opens only for a guest, signed in without registration.
            if (isLoginWithoutRegistration()) {
                with(Intent(requireContext(), RecruitActivity::class.java)) {
                    putExtra(RecruitActivity.RECRUIT_ACTION, RecruitActivity.RECRUIT_WARN)
                    startActivity(this)
                }
            }
        }
        binding?.cardView?.debounce(scope = lifecycleScope) {
            // Branches are checked in order. A user who is not logged in gets the warn screen. A
            // logged-in user sees the barcode when the configurator allows a discount card, and
            // the discount-card recruit flow otherwise.
            when {
                !appPreferences.isLoggedIn -> {
                    with(Intent(requireContext(), RecruitActivity::class.java)) {
                        putExtra(RecruitActivity.RECRUIT_ACTION, RecruitActivity.RECRUIT_WARN)
                        startActivity(this)
                    }
                }
                configurator.discountCardAvailable -> {
                    with(Intent(requireContext(), RecruitActivity::class.java)) {
                        putExtra(RecruitActivity.RECRUIT_ACTION, RecruitActivity.SHOW_BARCODE)
                        startActivity(this)
                    }
                }
                else -> {
                    with(Intent(requireContext(), RecruitActivity::class.java)) {
                        putExtra(
                            RecruitActivity.RECRUIT_ACTION,
                            RecruitActivity.RECRUIT_DISCOUNTCARD
                        )
                        startActivity(this)
                    }
                }
            }
        }
        // Each section label opens its full list, passing its own text as title and the current
        // shop id, which is null while the view model or shop info is missing.
        binding?.fourthTextView?.debounce(scope = lifecycleScope) {
            findNavControllerOrNull(R.id.homeFragment)?.run {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToNewsFeed(
                        title = binding?.fourthTextView?.text.toString(),
                        shopId = viewModel?.shopGeneralInfo?.shop?.id
                    )
                )
            }
        }
        binding?.fifthTextView?.debounce(scope = lifecycleScope) {
            findNavControllerOrNull(R.id.homeFragment)?.run {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToNovelties(
                        title = binding?.fifthTextView?.text.toString(),
                        shopId = viewModel?.shopGeneralInfo?.shop?.id
                    )
                )
            }
        }
        binding?.seventhTextView?.debounce(scope = lifecycleScope) {
            findNavControllerOrNull(R.id.homeFragment)?.run {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToPromotionsNavigation(
                        title = binding?.seventhTextView?.text.toString(),
                        shopId = viewModel?.shopGeneralInfo?.shop?.id
                    )
                )
            }
        }
        // Same destination as the seventh label, but with showOnlyCashBackPromos set so only
        // cash-back promotions are listed.
        binding?.firstTextView?.debounce(scope = lifecycleScope) {
            findNavControllerOrNull(R.id.homeFragment)?.run {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToPromotionsNavigation(
                        title = binding?.firstTextView?.text.toString(),
                        shopId = viewModel?.shopGeneralInfo?.shop?.id,
                        showOnlyCashBackPromos = true
                    )
                )
            }
        }
        // Same destination again, with showOnlyDiscountPromos set instead.
        binding?.thirdTextView?.debounce(scope = lifecycleScope) {
            findNavControllerOrNull(R.id.homeFragment)?.run {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToPromotionsNavigation(
                        title = binding?.thirdTextView?.text.toString(),
                        shopId = viewModel?.shopGeneralInfo?.shop?.id,
                        showOnlyDiscountPromos = true
                    )
                )
            }
        }
        binding?.secondTextView?.debounce(scope = lifecycleScope) {
            findNavControllerOrNull(R.id.homeFragment)?.run {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToCoupons(
                        title = binding?.secondTextView?.text.toString(),
                        shopId = viewModel?.shopGeneralInfo?.shop?.id
                    )
                )
            }
        }
        // Both open links taken from string resources in an external app.
        binding?.secondInfoCard?.debounce(scope = lifecycleScope) {
            context?.goToUrl(getString(R.string.event_link))
        }
        binding?.button?.debounce(scope = lifecycleScope) {
            context?.goToUrl(getString(R.string.stack_link))
        }
        // The rank card's button opens the ranks (or plays the card's animation while no rank is
        // known); the card of the greeting and the fundraisings opens the social projects.
        binding?.actionButton?.let { button ->
            button.debounce(scope = lifecycleScope) { RankCheckCoroutine(this).invoke(button) }
        }
        binding?.fourthCardView?.debounce(scope = lifecycleScope) { navigateToSocialProjects() }
        // The class that handles the permission result also handles pull-to-refresh, with a new
        // instance per view.
        binding?.refreshLayout?.setOnRefreshListener(HomeFragmentCallbacks(this))
        // Reassigned on each view creation; the last assignment wins because the adapter is
        // shared.
        noveltiesAdapter.onItemClick = {
            findNavControllerOrNull(R.id.homeFragment)?.navigate(
                HomeFragmentDirections.actionHomeFragmentToNovelty(it.id)
            )
        }
        // Each click builds a listener bound to this fragment and invokes it with the clicked
        // offer.
        noveltiesAdapter.run {
            onIncrementClick = {
                OfferIncrementListener(this@HomeFragment)(it)
            }
            onDecrementClick = {
                OfferDecrementListener(this@HomeFragment)(it)
            }
        }
        // Tied to viewLifecycleOwner, so the padding observer is removed with each view and added
        // again here.
        spaceLiveData()?.observe(viewLifecycleOwner, spaceObserver())
        reservationTimeAdapter.run {
            onItemClick = BookingParamsListener(this@HomeFragment)
        }
        // The blur and the lists of each new view
        val decorView = activity?.window?.decorView
        // The blur view samples this root layout. The window background is drawn behind each frame
        // so transparent areas are not blurred as empty.
        val rootView = binding?.root as ViewGroup
        val windowBackground = decorView?.background
        var blurAlgorithm: BlurAlgorithm = RenderScriptBlur(requireContext())
        // RenderEffect based blur is available from Android 12
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            blurAlgorithm = RenderEffectBlur()
        }
        binding?.blurView?.run {
            // A radius of 1 gives only a slight blur.
            setupWith(rootView, blurAlgorithm)
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(1f)
        }
        // Adapters are reattached to each new view's recycler views; the data stays in the
        // adapters themselves.
        binding?.fourthRecyclerView?.adapter = newsFeedAdapter
        binding?.fifthRecyclerView?.adapter = noveltiesAdapter
        binding?.sixthRecyclerView?.adapter = promotionsAdapter
        binding?.secondRecyclerView?.adapter = couponsAdapter
        binding?.firstRecyclerView?.adapter = cashBackPromosAdapter
        binding?.thirdRecyclerView?.adapter = discountPromosAdapter
        binding?.seventhRecyclerView?.adapter = reservationTimeAdapter
        // One-time setup of the load state observers
        if (!isViewsInitialized) {
            // These observers use the fragment itself as owner, so they stay registered across
            // view recreation; running this block again would add more observers.
            // One observer for the merged load state of all six adapters, next to one observer per
            // adapter below.
            newsFeedAdapter.combinedLoadStateLiveData(
                noveltiesAdapter,
                promotionsAdapter,
                couponsAdapter,
                discountPromosAdapter,
                cashBackPromosAdapter,
                this.lifecycleOf()
            ).observe(this, PagingStateObserver(this))
            // Each adapter's own load state drives a separate observer: news feed to Sixth,
            // novelties to Seventh, promotions to Eighth, coupons to Fourth, discount to Fifth,
            // cash-back to First.
            newsFeedAdapter.loadStateLiveData(this.lifecycleOf())
                .observe(this, SixthLayoutVisibility(this))
            noveltiesAdapter.loadStateLiveData(this.lifecycleOf())
                .observe(this, SeventhLayoutVisibility(this))
            promotionsAdapter.loadStateLiveData(this.lifecycleOf())
                .observe(this, EighthLayoutVisibility(this))
            couponsAdapter.loadStateLiveData(this.lifecycleOf())
                .observe(this, FourthLayoutVisibility(this))
            discountPromosAdapter.loadStateLiveData(this.lifecycleOf())
                .observe(this, FifthLayoutVisibility(this))
            cashBackPromosAdapter.loadStateLiveData(this.lifecycleOf())
                .observe(this, FirstLayoutVisibility(this))
            // Unlike the observers above, this one is bound to the current view's lifecycle.
            // Because the guard skips this block for later views, only the first view observes
            // loading here.
            viewModel?.loading?.observe(viewLifecycleOwner, LoginStateObserver(this))
            isViewsInitialized = true
        }
    }

    // Falls back to shop id 0 when no view model or shop is available.
    private suspend fun navigateToPromotion(promo: PromotionResponse) {
        // Does nothing when no nav controller is found; fetchShop suspends, hence the suspend
        // function.
        val navController = findNavControllerOrNull(R.id.homeFragment) ?: return
        navController.navigate(
            HomeFragmentDirections.Promotion(promo.id, viewModel?.fetchShop()?.id ?: 0)
        )
    }

    /**
     * Requests POST_NOTIFICATIONS only when a non-null shop arrives, the preference flag is set,
     * and the device runs API 33 or above, where that runtime permission exists. On older devices
     * nothing is requested.
     */
    private class OnResumeShopObserver(val fragment: HomeFragment): Observer<Shop?> {
        override fun onChanged(shop: Shop?) {
            shop?.let {
                if (fragment.appPreferences.showNotificationPermissionDialog) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    /**
     * Starts data collection once the guest flag is known. Each call launches six coroutines in
     * lifecycleScope that run until the fragment is destroyed.
     */
    private class LoginStateObserver(val fragment: HomeFragment): Observer<Boolean> {
        override fun onChanged(isLoginWithoutRegistration: Boolean) {
            // A guest (signed in without registration) gets a shop chosen; the lists are collected
            // for every consumer, and the name check below is a registered user's.
            if (isLoginWithoutRegistration) {
                // Skipped for registered users, who are expected to have a shop already chosen.
                fragment.viewModel?.getShopWhenLoginWithoutRegistration()
            }
            // Each flow is collected on ioDispatcher, and every emission is handed to its adapter
            // on the main dispatcher. collectLatest cancels an unfinished submitData when newer
            // PagingData arrives, so only the latest page source is shown.
            fragment.lifecycleScope.launch(ioDispatcher) {
                observeNewsFeed(fragment)
            }

            fragment.lifecycleScope.launch(ioDispatcher) {
                fragment.observeOffersPagingFlow()
            }

            fragment.lifecycleScope.launch(ioDispatcher) {
                fragment.observeDiscountPromosPagingFlow()
            }

            fragment.lifecycleScope.launch(ioDispatcher) {
                // A null view model or flow ends this coroutine without collecting.
                fragment.viewModel?.cashBackPromosFlow?.collectLatest {
                    withContext(mainDispatcher.immediate) {
                        fragment.submitCashBackPromosData(it)
                    }
                }
            }

            fragment.lifecycleScope.launch(ioDispatcher) {
                fragment.viewModel?.promotionsFlow?.collectLatest {
                    withContext(mainDispatcher.immediate) {
                        fragment.promotionsAdapter.submitData(it)
                    }
                }
            }

            fragment.lifecycleScope.launch(ioDispatcher) {
                fragment.viewModel?.couponsPagingFlow?.collectLatest {
                    withContext(mainDispatcher.immediate) {
                        fragment.couponsAdapter.submitData(it)
                    }
                }
            }

            if (!isLoginWithoutRegistration) {
                // Tied to the view lifecycle so updates stop once the view is destroyed; a null
                // profile counts as an empty name.
                fragment.viewModel?.consumerLiveData?.observe(fragment.viewLifecycleOwner) {
                    if (it?.fullName.isNullOrEmpty()) {
                        PersonalInfoDialog().apply {
                            // The tag lookup stops a second dialog from opening when the name
                            // stays empty across emissions or a dialog was already restored.
                            if (fragment.childFragmentManager.findFragmentByTag(PersonalInfoDialog::class.java.name) == null) {
                                show(fragment.childFragmentManager, PersonalInfoDialog::class.java.name)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stateless singleton used as the positive-button callback, so that button only dismisses the
     * dialog.
     */
    private object DismissDialog: (AlertDialog) -> Unit {
        override fun invoke(dialog: AlertDialog) {
            dialog.dismiss()
        }
    }
}
