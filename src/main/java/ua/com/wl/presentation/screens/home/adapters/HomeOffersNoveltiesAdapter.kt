/*
 * Shows offer cards in a paging list, diffed with OfferDiff, and turns their quantity buttons on
 * only when the rank, shop and offer permissions allow it. The adapter builds one rank stream and
 * one shop stream. It hands both to every holder it creates. On bind, each holder loads the
 * thumbnail, wires the row click, and combines the two streams with the offer's own permissions.
 * It attaches the increment and decrement handlers once that result is true. Recycling clears the
 * pending image load.
 */
package ua.com.wl.presentation.screens.home.adapters

import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import io.uployal.espressocentral.R
import kotlinx.coroutines.flow.flatMapLatest
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.lifecycle.combine
import ua.com.wl.core.extensions.lifecycle.setIfChanged
import ua.com.wl.core.extensions.widgets.debounce
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.BR
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.databinding.ItemOfferNoveltyBinding
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.OfferDiff
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.loadImage
import ua.com.wl.utils.nullFlow

class HomeOffersNoveltiesAdapter(
    private val configurator: Configurator,
    consumerInteractor: ConsumerInteractor,
    shopsInteractor: ShopsInteractor,
    businessDataStore: BusinessDataStore
) : RecyclerViewPagingAdapter<Offer, HomeOffersNoveltiesAdapter.OfferNoveltyItemViewHolder>(OfferDiff) {

    /**
     * Set by the owning screen; each is called with ?.invoke, so while one is null the matching
     * tap does nothing.
     */
    var onItemClick: ((Offer) -> Unit)? = null
    var onIncrementClick: ((Offer) -> Unit)? = null
    var onDecrementClick: ((Offer) -> Unit)? = null

    /**
     * Created once per adapter and shared by every holder, so all rows observe one rank
     * stream.
     */
    val liveRank = consumerInteractor.observeRank().asLiveData(ioDispatcher)

    /**
     * Follows the selected shop chain; flatMapLatest switches to the shop flow of the newest
     * chain's id and drops the previous one, while a null chain gives a null shop, which makes
     * every row's enabled check false.
     */
    val liveShop = shopsInteractor.observeShopChains(shopsInteractor.isChainSelected(), configurator.chainId()).flatMapLatest {
        if (it == null) nullFlow() else shopsInteractor.getShopFlow(it.id)
    }.asLiveData(ioDispatcher)

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        OfferNoveltyItemViewHolder(parent.inflate(R.layout.item_offer_novelty),
        liveRank, liveShop, configurator)

    /**
     * The rank and shop streams passed in are the adapter's own instances, so inside the holder
     * liveRank and liveShop name the same objects as the adapter's fields.
     */
    inner class OfferNoveltyItemViewHolder(view: View,
                                           @JvmField val liveRank: LiveData<Rank?>,
                                           @JvmField val liveShop: LiveData<Shop?>,
                                           @JvmField val configurator: Configurator,
    ) : LifecycleBindingViewHolder<ItemOfferNoveltyBinding, Offer>(view), LifecycleObserver {

        // Kept so onViewRecycled can clear it and a load for the previous offer does not land in
        // the reused row.
        private var imageRequest: Request? = null

        /** Whether the card is kept out of sight, whatever the permissions (read by the binding). */
        @JvmField
        var hidden = false

        // The card's + (the action image) and − (the action view, shown while the cart holds some).
        private val incrementView get() = binding.actionImage
        private val decrementView get() = binding.actionView

        private val isEditable = false
        // Holds the latest enabled result computed in onSafeBind.
        private val quantityEnabled = MutableLiveData<Boolean>()

        override fun onViewRecycled() {
            imageRequest?.clear()
            super.onViewRecycled()
        }

        // The holder is bound and pending bindings run first, so the layout reflects this holder
        // before the image and listeners are set.
        override fun onSafeBind(item: Offer) = binding.run {
            setVariable(BR.holder, this@OfferNoveltyItemViewHolder)
            executePendingBindings()

            imageRequest = thumbImageView.loadImage(item.imageUrl, ScaleType.CENTER_CROP)

            itemView.debounce(scope = lifecycleScope) { onItemClick?.invoke(item) }

            // Rank and chain checks apply only when a rank is already loaded
            val liveEnabled = if (this@HomeOffersNoveltiesAdapter.liveRank.value != null) {
                // The rule is picked once per bind from the rank's current value; if the rank
                // loads after binding, the row keeps the looser rule below until it is bound
                // again.
                combine(liveRank, liveShop) { rank, shop ->
                    rank != null && rank.permissions?.isEnabled == true &&
                            shop != null && shop.permissions?.isEnabled == true &&
                            item.permissions?.isEnabled == true && rank.chain != null
                }
            } else {
                // Example: with no rank yet, an enabled shop and an enabled offer give true, even
                // though the rank's chain is never checked.
                combine(liveRank, liveShop) { rank, shop ->
                    shop != null && shop.permissions?.isEnabled == true &&
                            item.permissions?.isEnabled == true
                }
            }
            // Tied to the holder's lifecycle owner, so the observer stops with the holder rather
            // than with the adapter.
            liveEnabled.observe(this@OfferNoveltyItemViewHolder.lifecycleOwner, Observer {
                quantityEnabled.setIfChanged(it)
                // Handlers are attached only when the result is true; a false result does not
                // attach them.
                if (it) {
                    incrementView.debounce(scope = lifecycleScope) { onIncrementClick?.invoke(item) }
                    decrementView.debounce(scope = lifecycleScope) { onDecrementClick?.invoke(item) }
                }
            })
        }
    }
}
