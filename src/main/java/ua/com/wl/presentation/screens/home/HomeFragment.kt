package ua.com.wl.presentation.screens.home

import android.Manifest
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import io.uployal.espressocentral.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.mainDispatcher

class HomeFragment {
    // Falls back to shop id 0 when no view model or shop is available.
    private suspend fun navigateToPromotion(promo: PromotionResponse) {
        // Returns without navigating if no controller is found for this id.
        val navController = findNavControllerOrNull(R.id.homeFragment) ?: return
        navController.navigate(
            HomeFragmentDirections.promotion(promo.id, viewModel?.fetchShop()?.id ?: 0)
        )
    }

    private class OnResumeShopObserver(val fragment: HomeFragment): Observer<Shop?> {
        override fun onChanged(shop: Shop?) {
            // A null shop is ignored; the permission prompt waits until a shop is present.
            shop?.let {
                if (fragment.appPreferences.showNotificationPermissionDialog) {
                    // POST_NOTIFICATIONS is a runtime permission only from API 33, so older
                    // devices get no request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        fragment.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                    }
                }
            }
        }
    }

    private class LoginStateObserver(val fragment: HomeFragment): Observer<Boolean> {
        override fun onChanged(isLoggedIn: Boolean) {
            // A logged-in user only needs the shop loaded; the collectors below start only in the
            // logged-out case.
            if (isLoggedIn) {
                fragment.viewModel?.getShopWhenLoginWithoutRegistration()
            } else {
                fragment.lifecycleScope.launch(ioDispatcher) {
                    fragment.viewModel?.observeState()?.collectLatest {
                        when (it) {
                            is AppState.NoInfo,
                            is AppState.Error,
                            is AppState.Success,
                            is AppState.Idle,-> {}
                            else -> {}
                        }
                    }
                }

                fragment.lifecycleScope.launch(ioDispatcher) {
                    fragment.viewModel?.observeState2()?.collectLatest {
                        when (it) {
                            is AppState.NoInfo,
                            is AppState.Error,
                            is AppState.Success,
                            is AppState.Idle,-> {}
                            else -> {}
                        }
                    }
                }

                fragment.lifecycleScope.launch(ioDispatcher) {
                    fragment.viewModel?.observeState3()?.collectLatest {
                        when (it) {
                            is AppState.NoInfo,
                            is AppState.Error,
                            is AppState.Success,
                            is AppState.Idle,-> {}
                            else -> {}
                        }
                    }
                }

                fragment.lifecycleScope.launch(ioDispatcher) {
                    fragment.viewModel?.observeState4()?.collectLatest {
                        when (it) {
                            is AppState.NoInfo,
                            is AppState.Error,
                            is AppState.Success,
                            is AppState.Idle, -> {}
                            else -> {}
                        }
                    }
                }

                fragment.lifecycleScope.launch(ioDispatcher) {
                    // collectLatest matters here because submitData suspends until the next
                    // PagingData replaces it, so a new emission must cancel the previous call.
                    fragment.viewModel?.couponsFlow?.collectLatest {
                        // The adapter is updated on the main thread; immediate skips the extra
                        // dispatch when already on it.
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

                // Tied to the view lifecycle so updates stop once the view is destroyed; a null
                // profile counts as an empty name.
                fragment.viewModel?.consumerLiveData?.observe(fragment.viewLifecycleOwner) {
                    val fullName = it?.fullName

                    if (fullName.isNullOrEmpty()) {
                        PersonalInfoDialog().apply {
                            // The tag check keeps repeated rank emissions from stacking several
                            // copies of the dialog; a new instance is built each time but shown
                            // only if none is attached.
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
     * Holds no state, so one shared instance serves every dialog.
     */
    private object DismissDialog: (AlertDialog) -> Unit {
        override fun invoke(dialog: AlertDialog) {
            dialog.dismiss()
        }
    }
}
