/*
 * Checks the paged and cached data that the app's interactors produce. It covers news articles in
 * pages, promotions filtered by type and sorted by percent, offers that show the cart's pre-order
 * counts, and the current shop chain following the selected shop. Paged flows are read through an
 * AsyncPagingDataDiffer, as a RecyclerView adapter would read them, so page loads and prefetches
 * run as they do in the app.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.AsyncPagingDataDiffer
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ua.com.wl.AppRule
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource

// Through the interactors LoyaltyApp creates, against the stub server and its seed. Room refuses
// the main thread, where Robolectric runs tests, so the calls run on Dispatchers.IO.
@RunWith(RobolectricTestRunner::class)
class DataInteractorsTest {

    @get:Rule
    val rule = AppRule()
    private val app get() = rule.app
    private val server get() = rule.server
    /**
     * Pages of two with a prefetch distance of one, so reading the last loaded item triggers the
     * next page; four items take two pages.
     */
    private val twoAPage = PagingConfig(pageSize = 2, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 2)

    /** The first [count] items of the list, its pages loaded as a list scrolled down loads them. */
    private suspend fun <T : Any> Flow<PagingData<T>>.items(count: Int): List<T> = coroutineScope {
        // A single-thread executor serves as the differ's main thread; use closes the dispatcher,
        // which shuts the executor down when the helper returns.
        Executors.newSingleThreadExecutor().asCoroutineDispatcher().use { main ->
            val same = object : DiffUtil.ItemCallback<T>() {
                // Items are compared by equality for both identity and content; the update
                // callbacks below do nothing, since only the final snapshot is read.
                override fun areItemsTheSame(old: T, new: T) = old == new
                override fun areContentsTheSame(old: T, new: T) = old == new
            }
            val ignore = object : ListUpdateCallback {
                override fun onInserted(position: Int, count: Int) = Unit
                override fun onRemoved(position: Int, count: Int) = Unit
                override fun onMoved(fromPosition: Int, toPosition: Int) = Unit
                override fun onChanged(position: Int, count: Int, payload: Any?) = Unit
            }
            // Diffing runs on Dispatchers.IO, while the differ's state is touched only on the
            // single main thread.
            val differ = AsyncPagingDataDiffer(same, ignore, main, Dispatchers.IO)
            // collectLatest drops a PagingData that is still being submitted when a newer one
            // arrives.
            val collecting = launch(main) { collectLatest { differ.submitData(it) } }
            withTimeout(10_000) {
                // Each poll reads the last loaded item, an access at the list's end that makes the
                // pager load the next page. The loop stops once count items are loaded, or
                // withTimeout throws after ten seconds.
                while (withContext(main) { differ.itemCount.also { if (it > 0) differ.getItem(it - 1) } } < count) delay(20)
            }
            // Collection is cancelled before the snapshot is read, so no later page changes it.
            collecting.cancel()
            withContext(main) { differ.snapshot().items }
        }
    }

    @Test
    fun aChainsArticlesComeInTwoPages() = runBlocking(Dispatchers.IO) {
        val articles = app.newsFeedInteractor.getArticles(1, null, twoAPage).items(4)
        assertEquals(listOf(51, 52, 53, 55), articles.map { it.id })
        assertEquals("https://img.example/51.png", articles[0].thumbUrl())
    }

    @Test
    fun promotionsOfOneTypeComeTheHighestPercentFirst() = runBlocking(Dispatchers.IO) {
        // One overall type, sorted by PERCENT_DESC; three items span two pages.
        suspend fun ids(type: PromoOverallType) = app.promotionsInteractor
            .getPromotions(PromoSource.SHOP, 1, overallType = type, orderByParam = PromoOrderBy.PERCENT_DESC, pagingConfig = twoAPage)
            .items(3).map { it.id }
        // A promotion of both kinds (34, ALL) counts as either.
        assertEquals(listOf(32, 34, 31), ids(PromoOverallType.DISCOUNT))
        assertEquals(listOf(35, 34, 33), ids(PromoOverallType.CASH_BACK))
    }

    @Test
    fun theCartCounterGoesUpAndDownAndTheOffersShowIt() = runBlocking(Dispatchers.IO) {
        val cart = app.cartInteractor
        // Two increments take the offer's count from 0 to 2, and each returns the new count.
        assertEquals(Result.Success(1), cart.incrementPreOrderCounter(1, 12, null))
        assertEquals(Result.Success(2), cart.incrementPreOrderCounter(1, 12, null))
        val offers = app.offersInteractor.getOffers(OffersSource.SHOP, 1, twoAPage).items(5)
        // Only the second offer on the list is counted; the others show 0.
        assertEquals(listOf(0, 2, 0, 0, 0), offers.map { it.preOrderCount })
        assertEquals(Result.Success(1), cart.decOfferPreOrderCounter(1, 12, null))
        assertEquals(Result.Success(0), cart.decOfferPreOrderCounter(1, 12, null))
        // A decrement at zero stays at zero, and by then the cart row for 12 is gone.
        assertEquals(Result.Success(0), cart.decOfferPreOrderCounter(1, 12, null))
        assertNull(app.database.cartDao().getCart(12))
    }

    @Test
    fun aChangeOfShopReachesTheCurrentShopChain() = runBlocking(Dispatchers.IO) {
        val shops = app.shopsInteractor
        // An unlimited channel, so the collector never suspends on send and keeps every emission
        // in order.
        val seen = Channel<ShopChain?>(Channel.UNLIMITED)
        // This watcher runs in runBlocking's scope and must be cancelled before the test ends, or
        // runBlocking would wait for it forever.
        val watching = launch { shops.observeCurrentShopChain(isMultiShop = true, isFlavorShop = false).collect { seen.send(it) } }
        // Before any shop is set, the current chain is null.
        assertNull(seen.receive())
        // The seed's Kyiv shops: Coffee House Podil, then Tea Corner Pechersk.
        val kyiv = shops.getCityShops(pageSize = 2).getOrNull()!!.items
        // Each setShop emits the chain of the shop just chosen.
        shops.setShop(kyiv[0])
        assertEquals(ShopChain(1, 1), seen.receive())
        shops.setShop(kyiv[1])
        assertEquals(ShopChain(3, 2), seen.receive())
        watching.cancel()
        // first waits past any null for the shop that was set last.
        assertEquals("Tea Corner Pechersk", shops.observeCurrentShop().first { it != null }?.name)
    }
}
