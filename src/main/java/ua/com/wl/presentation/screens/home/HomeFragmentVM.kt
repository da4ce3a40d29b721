/*
 * Backs the home screen by turning the current shop chain, the consumer, its rank and the business
 * data into LiveData and flows for the view. Most lists are keyed on the shop chain through
 * flatMapLatest, so a new chain cancels the work for the old one and starts over. Property
 * initializers and init blocks run top to bottom at construction. The suspend helpers resolve the
 * current chain on demand for one-off reads and writes.
 */
package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.bookingParams
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.AuthInteractor
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.presentation.errors.CurrentShopException
import ua.com.wl.presentation.screens.PagingUiState
import ua.com.wl.utils.currentCalendar
import ua.com.wl.utils.defaultPagingConfig
import ua.com.wl.utils.emptyPagingDataFlow
import ua.com.wl.utils.formatDate

class HomeFragmentVM(
    application: Application,
    couponsInteractor: CouponsInteractor,
    newsFeedInteractor: NewsFeedInteractor,
    promotionsInteractor: PromotionsInteractor,
    internal val configurator: Configurator,
    internal val cartInteractor: CartInteractor,
    internal val shopsInteractor: ShopsInteractor,
    internal val offersInteractor: OffersInteractor,
    internal val consumerInteractor: ConsumerInteractor,
    internal val authInteractor: AuthInteractor,
    internal val socialProjectInteractor: SocialProjectInteractor,
    internal val businessDataStore: BusinessDataStore
) : StatelessFragmentViewModel(application) {
    val template = configurator.template

    val loading = MutableLiveData(false)

    val isMultiShop = shopsInteractor.isMultiShop()

    // A fresh current shop chain flow for every consumer
    private val currentShopChainFlow
        get() = shopsInteractor.observeCurrentShopChain(isMultiShop, configurator.isFlavorShop)
            .distinctUntilChanged()

    /**
     * Each read of the currentShopChainFlow getter builds a new upstream, so every chain-keyed
     * flow here observes the chain on its own. A failed shop lookup becomes null, the same as
     * having no chain.
     */
    val shopLiveData = currentShopChainFlow
        .flatMapLatest {
            if (it == null) flowOf(null)
            else flowOf(shopsInteractor.getShop(it.id).getOrNull())
        }
        .asLiveData(viewModelContext())

    val consumerLiveData = consumerInteractor.observeConsumer()
        .asLiveData(viewModelContext())

    val rankLiveData = consumerInteractor.observeRank()
        .asLiveData(viewModelContext())

    val businessDataLiveData = businessDataStore.observeBusinessData()
        .asLiveData(viewModelContext())

    /**
     * This flow is keyed on the current shop rather than the chain. With no shop, observers get a
     * Failure carrying CurrentShopException instead of an empty list.
     */
    val offersLiveData = shopsInteractor.observeCurrentShop()
        .distinctUntilChanged()
        .flatMapLatest {
            if (it == null) flowOf(Result.Failure(CurrentShopException()))
            else offersInteractor.observeOffers(it)
        }
        .asLiveData(viewModelContext())

    val newsFeedFlow = currentShopChainFlow
        .flatMapLatest {
            flow { emitNewsForChain(this, it, newsFeedInteractor) }
        }

    val shopGeneralInfoFlow = currentShopChainFlow
        .flatMapLatest {
            if (it == null) flowOf(null)
            else flowOf(shopsInteractor.getShop(it.id).getOrNull()?.let { shop -> ShopGeneralInfo(shop, it.id) })
        }

    val promotionsFlow = currentShopChainFlow
        .flatMapLatest {
            flow { emitPromotionsForChain(this, it, promotionsInteractor) }
        }

    /** The current shop's offers, for the novelties list. */
    val offersPagingFlow = currentShopChainFlow
        .flatMapLatest { flow { emitOffersForChain(this, it) } }

    /** The current shop's cash-back promotions, the highest first. */
    val cashBackPromosFlow = currentShopChainFlow
        .flatMapLatest { flow { emitCashBackPromotions(it, this@HomeFragmentVM, promotionsInteractor) } }

    /**
     * Unlike the chain-keyed flows above, this flow and couponsFlow pass false for both arguments,
     * whatever isMultiShop holds.
     */
    val discountPromosFlow = shopsInteractor.observeCurrentShopChain(false, false)
        .distinctUntilChanged()
        .flatMapLatest {
            flow { emitDiscountPromotions(it, this@HomeFragmentVM, promotionsInteractor) }
        }

    val couponsFlow = shopsInteractor.observeCurrentShopChain(false, false)
        .distinctUntilChanged()
        .flatMapLatest {
            if (it == null) flowOf(Result.Failure(CurrentShopException()))
            else promotionsInteractor.observeCoupons(it.id)
        }

    /**
     * The choice is made once, from the template and a synchronous read of the business data. A
     * later change to the coupons flag does not swap this flow; only pagingState follows it.
     */
    val couponsPagingFlow =
        if (
            (template == Template.PREMIUM || template == Template.RETAIL) &&
            businessDataStore.currentBusinessData().isCouponsEnabled()
        ) {
            // cachedIn keeps the loaded pages in viewModelScope, so collecting again reuses them
            // instead of reloading.
            couponsInteractor.getCouponsPagingFlow(-1, 1, defaultPagingConfig())
                .cachedIn(viewModelScope)
        } else {
            emptyPagingDataFlow()
        }

    internal val socialProjectsData = MutableLiveData<List<BaseSocialProjectResponse>>()
    val socialProjects = socialProjectsData

    init {
        viewModelScope.launch {
            // A failed request leaves socialProjectsData without any value, so observers see
            // nothing rather than an empty list.
            socialProjectInteractor.getSocialProjects().getOrNull()?.let {
                socialProjectsData.postValue(it.items)
            }
        }
    }

    /**
     * This block runs after the social-projects request is launched and before pagingState exists,
     * because initializers and init blocks execute in declaration order.
     */
    init {
        // Every consumer's home loads the business's features, which the lists follow, and the
        // consumer's QR code.
        loadBusinessInfo()
        loadQrCode()
    }

    /**
     * pagingState starts as NONE until the first non-null business data arrives. It must stay
     * declared above the init block that emits into it.
     */
    val pagingState = MutableStateFlow<PagingUiState>(PagingUiState.NONE)

    init {
        viewModelScope.launch {
            businessDataStore.observeBusinessData()
                .filterNotNull()
                .map { data ->
                    when {
                        // For example, data with coupons turned off maps to LOCKED, and turning
                        // coupons back on later emits NONE, since the collection lasts as long as
                        // viewModelScope.
                        data.isCouponsEnabled() -> PagingUiState.NONE
                        else -> PagingUiState.LOCKED
                    }
                }
                .collect { pagingState.emit(it) }
        }
    }

    /**
     * Only the QR code is fetched again, and its result is ignored; none of the flows above are
     * restarted.
     */
    override fun refresh() {
        viewModelScope.launch {
            consumerInteractor.fetchQrCode()
        }
    }

    /**
     * Resolves the chain with the same arguments as currentShopChainFlow and runs action with its
     * id. A null chain yields Failure(CurrentShopException) without calling action.
     */
    internal suspend fun <T : Any> fetchCurrentShopId(action: suspend (shopId: Int) -> Result<T>): Result<T> {
        return shopsInteractor.getCurrentShopChain(isMultiShop, configurator.isFlavorShop)
            .flatMap { chain ->
                when (chain) {
                    null -> Result.Failure(CurrentShopException())
                    else -> action(chain.id)
                }
            }
    }

    suspend fun fetchRank(): Rank? {
        return consumerInteractor.getRank().getOrNull()
    }

    suspend fun fetchShop(): Shop? {
        // chainId is null when the chain lookup fails or finds no chain; either way getShop is
        // skipped.
        val chainId = shopsInteractor.getCurrentShopChain(isMultiShop, configurator.isFlavorShop).getOrNull()?.id
        return if (chainId == null) {
            null
        } else {
            shopsInteractor.getShop(chainId).getOrNull()
        }
    }

    /**
     * Does nothing when fetchShop returns null. Otherwise it overwrites the shop's booking params
     * and saves the shop through updateShop.
     */
    suspend fun updateBookingParams(userName: String) {
        val shop = fetchShop()
        if (shop != null) {
            // attendantCnt is stored as text: an attendantCount of 3 gives "3", and a shop without
            // permissions or a reservation configuration gives "1".
            shop.bookingParams = BookingParams(
                startDate = formatDate(Date(currentCalendar().timeInMillis)),
                userName = userName,
                isNotificationEnabled = true,
                attendantCnt = "${shop.permissions?.reservationConfiguration?.attendantCount ?: 1}"
            )
            shopsInteractor.updateShop(shop)
        }
    }

    /**
     * Launches on the IO dispatcher and returns the Job. The Result is dropped, so with no current
     * chain the counter is left as it is and the caller is not told.
     */
    internal fun decOfferPreOrderCounter(offerId: Int, offerWeight: Float?) = viewModelScope.launch(Dispatchers.IO) {
        fetchCurrentShopId {
            cartInteractor.decOfferPreOrderCounter(it, offerId, offerWeight)
        }
    }
}
