/*
 * Declares the catalogue endpoints. Lists come back one page at a time as PagedResponse, whose
 * count is the size of the whole list. For example, count 45 at page size 20 gives pages 1 to 3,
 * and the last page holds 5 items. chains is the exception and answers its whole list unpaged.
 * Gson parses cities, chains and city shops straight into the database's scheme classes, and a
 * shop and its offers into entity classes.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.schemes.Chain
import ua.com.wl.dlp.data.db.schemes.City
import ua.com.wl.dlp.data.db.schemes.CityChainShop

/**
 * The server's catalogue: cities, chains, shops and what a shop offers. Lists are paged by page
 * number, from 1, and page size. Cities, chains and the shops of the cities come as the rows the
 * app keeps of them.
 */
interface ShopsApiV2 {

    @GET("api/v2/cities/")
    suspend fun cities(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<BaseResponse<PagedResponse<City>>>

    /** Each shop with its city and chain, the cities in the server's order. */
    @GET("api/v2/cities/shops/")
    suspend fun cityShops(@Query("page") page: Int, @Query("page_size") pageSize: Int): Response<BaseResponse<PagedResponse<CityChainShop>>>

    /**
     * A plain list with no paging, so one call returns every chain.
     */
    @GET("api/v2/chains/")
    suspend fun chains(): Response<BaseResponse<List<Chain>>>

    /**
     * The whole Shop entity, looked up by its id.
     */
    @GET("api/v2/shops/{id}/")
    suspend fun shop(@Path("id") id: Int): Response<BaseResponse<Shop>>

    /**
     * shopId fills {id}, so shop 7, page 2 and size 20 ask for
     * api/v2/shops/7/offers/?page=2&page_size=20.
     */
    @GET("api/v2/shops/{id}/offers/")
    suspend fun offers(
        @Path("id") shopId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<BaseResponse<PagedResponse<Offer>>>

    /**
     * The shop's promotions, those whose name holds [query], of at least [minPercent] per cent and
     * of [overallType] where given, in the order [orderBy] names ("percent", "-percent" for the
     * highest first), else the server's.
     */
    @GET("api/v2/shops/{id}/promotions/")
    suspend fun promotions(
        @Path("id") shopId: Int,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("query") query: String?,
        @Query("min_percent") minPercent: Int?,
        @Query("overall_type") overallType: PromotionOverallType?,
        @Query("order_by") orderBy: String?
    ): Response<BaseResponse<PagedResponse<PromotionResponse>>>
}
