/*
 * Answers catalogue questions from the database and the API. The current choice is read from the
 * city-chain-shop table and filtered by chain, chains and cities are cached in tables, and shop
 * details live in a map in memory keyed by shop id. getShop fills the map and updateShop changes
 * it. getShopFlow and observeCurrentShop stream from the map, loading a shop the first time it is
 * needed.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.data.db.entities.shop.bookingParams
import ua.com.wl.dlp.data.db.schemes.CityChainShop
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * Runs the catalogue calls through the server. The current choice, the chains and the cities go to
 * the database; the shops' details, which no table holds, stay here with their booking values.
 */
class ShopsInteractorImpl(
    mapper: ErrorsMapper,
    private val api: ShopsApiV2,
    database: UployalDatabase,
    private val configurator: Configurator
) : UseCase(mapper), ShopsInteractor {

    private val shopsDao = database.shopsDao()
    private val citiesDao = database.citiesDao()
    /**
     * Maps each shop id to its last details. The whole map is replaced on each change, so the
     * state flow emits.
     */
    private val shops = MutableStateFlow(emptyMap<Int, Shop>())

    /**
     * Depends only on the configured chain id: none means every chain. isChainSelected is its
     * exact opposite.
     */
    override fun isMultiShop() = configurator.chainId() == null

    override fun isChainSelected() = configurator.chainId() != null

    /**
     * Only a multi-shop build that is not a flavor shop drops the chain filter. Otherwise the
     * configured chain id filters, and a null id, where none is configured, filters nothing.
     */
    override fun observeCurrentShopChain(isMultiShop: Boolean, isFlavorShop: Boolean) =
        currentShopChain(if (isMultiShop && !isFlavorShop) null else configurator.chainId())

    /**
     * A Success with the first value of the stream, which is the choice as the database holds it
     * now.
     */
    override suspend fun getCurrentShopChain(isMultiShop: Boolean, isFlavorShop: Boolean): Result<ShopChain?> =
        Result.Success(observeCurrentShopChain(isMultiShop, isFlavorShop).first())

    override fun observeShopChains(isChainSelected: Boolean, chainId: Int?) =
        currentShopChain(if (isChainSelected) chainId else null)

    /** The current choice as a shop and its chain; null unless it is of the chain [chainId], where given. */
    private fun currentShopChain(chainId: Int?) = shopsDao.observeCurrentCityChainShop().map { choice ->
        choice?.takeIf { chainId == null || it.chainId == chainId }?.let { ShopChain(it.shopId, it.chainId) }
    }.distinctUntilChanged()

    /**
     * Follows the current shop and switches to its details on each change. A switch cancels the
     * previous shop's stream, and no choice gives null.
     */
    override fun observeCurrentShop() = observeCurrentShopChain(isMultiShop(), configurator.isFlavorShop)
        .flatMapLatest { if (it == null) flowOf(null) else getShopFlow(it.id) }

    override suspend fun getShop(id: Int) = apiCall { api.shop(id) }.onSuccess { shop ->
        shop ?: return@onSuccess
        // Booking values come only from updateShop, and a reload keeps those of the kept shop.
        shop.bookingParams = shops.value[id]?.bookingParams
        shops.update { it + (id to shop) }
    }

    /**
     * Loads the shop when a collector starts and the map lacks it; a failed load leaves it absent,
     * so the stream gives null. Each new instance is emitted even when equal to the last, because
     * updateShop may put in an equal shop with other booking values.
     */
    override fun getShopFlow(id: Int) = shops.onStart { if (id !in shops.value) getShop(id) }
        .map { it[id] }
        .distinctUntilChanged { old, new -> old === new }

    // A shop equal to the kept one (booking values are not part of equality) leaves the map as it
    // is, so the booking values go onto the kept shop too.
    override suspend fun updateShop(shop: Shop) {
        shops.value[shop.id]?.bookingParams = shop.bookingParams
        shops.update { it + (shop.id to shop) }
    }

    /**
     * Waits until the chain row exists and gives only its name.
     */
    override fun observeChain(chainId: Int) = shopsDao.observeChain(chainId).filterNotNull().map { Chain(it.name) }

    /**
     * Stores the chains of a successful answer, or an empty list when the answer has none.
     */
    override suspend fun loadChains() = apiCall { api.chains() }.onSuccess { shopsDao.upsertChains(it.orEmpty()) }

    /**
     * The kept cities answer unless forceUpdate is set or the table is empty; otherwise page 1 of
     * [limit] cities is loaded and stored. With 10 cities kept and forceUpdate false, no call is
     * made.
     */
    override suspend fun loadCities(limit: Int, forceUpdate: Boolean) =
        citiesDao.getCities().takeIf { it.isNotEmpty() && !forceUpdate }?.let { Result.Success(it) }
            ?: apiCall { api.cities(1, limit) }.map { it?.items }.onSuccess { citiesDao.upsertCities(it.orEmpty()) }

    /**
     * Null while no city is kept; the server is never asked.
     */
    override suspend fun getNativeCity() = Result.Success(citiesDao.getCities().firstOrNull())

    override suspend fun getCityShops(pageSize: Int, page: Int) = apiCall { api.cityShops(page, pageSize) }

    /**
     * Each call inserts the choice anew, with its id set to 0 instead of the one [shop] carries.
     */
    override suspend fun setShop(shop: CityChainShop) = shopsDao.insertCityChainShop(shop.copy(id = 0))
}
