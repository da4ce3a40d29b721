/*
 * Declares the catalogue: whether the build serves one chain or many, the current choice of shop
 * and chain as streams and as one-off reads, the shops' details, and the loading of chains, cities
 * and the shops of cities. A choice is made with setShop and read back through the observe
 * methods, which filter it by chain. A shop's details are loaded with getShop or getShopFlow and
 * changed with updateShop, whose booking values later loads carry over.
 */
package ua.com.wl.dlp.domain.interactors

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.data.db.schemes.Chain as ChainRow
import ua.com.wl.dlp.data.db.schemes.City
import ua.com.wl.dlp.data.db.schemes.CityChainShop
import ua.com.wl.dlp.domain.Result

/**
 * Cities, chains and shops, and the current choice of city, chain and shop, which the database
 * keeps (the choice made last is the current one). A build made for one chain (the DLP_CHAIN_ID
 * setting) counts only a choice within that chain.
 */
interface ShopsInteractor {

    /** Whether the build serves every chain, so that the consumer chooses the chain too. */
    fun isMultiShop(): Boolean

    /** Whether the build is made for one chain. */
    fun isChainSelected(): Boolean

    /**
     * The current shop and its chain, and each change of them; null while none is chosen. Only
     * a multi-shop build that is no flavor shop counts a choice outside the build's chain.
     */
    fun observeCurrentShopChain(isMultiShop: Boolean, isFlavorShop: Boolean): Flow<ShopChain?>

    /**
     * The current shop and its chain as they stand now, by the same rule as
     * observeCurrentShopChain; a choice of another chain, where that rule drops it, gives null.
     */
    suspend fun getCurrentShopChain(isMultiShop: Boolean, isFlavorShop: Boolean): Result<ShopChain?>

    /** The current shop and its chain, of the chain [chainId] only when [isChainSelected]. */
    fun observeShopChains(isChainSelected: Boolean, chainId: Int?): Flow<ShopChain?>

    /** The current shop's details, loaded on each change of shop. */
    fun observeCurrentShop(): Flow<Shop?>

    /** The shop's details from the server, with the booking values last set by [updateShop]. */
    suspend fun getShop(id: Int): Result<Shop?>

    /** The shop's details, loaded once, and each update of them. */
    fun getShopFlow(id: Int): Flow<Shop?>

    /** Keeps the shop's details as [shop] holds them, its booking values included. */
    suspend fun updateShop(shop: Shop)

    /** The chain as the chains last loaded hold it. */
    fun observeChain(chainId: Int): Flow<Chain>

    /** Loads the chains into the database. */
    suspend fun loadChains(): Result<List<ChainRow>?>

    /** Loads the first [limit] cities into the database, unless some are kept and not [forceUpdate]. */
    suspend fun loadCities(limit: Int, forceUpdate: Boolean): Result<List<City>?>

    /** The city the app starts from: the first of the cities loaded. */
    suspend fun getNativeCity(): Result<City?>

    /** A page of the shops of the cities, each with its city and chain. */
    suspend fun getCityShops(pageSize: Int, page: Int = 1): Result<PagedResponse<CityChainShop>?>

    /** Makes [shop] the current choice. */
    suspend fun setShop(shop: CityChainShop)
}
