package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.social_project.ParticipateRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse

/** The news feed and the social projects, paged by page number, from 1, and page size. */
interface FeedApiV2 {

    /** The articles of the chain [chainId] and of the shop [shopId] (with those of all its chain's shops) where given. */
    @GET("api/v2/news/")
    suspend fun articles(
        @Query("chain_id") chainId: Int?,
        @Query("shop_id") shopId: Int?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<BaseResponse<PagedResponse<BaseArticleResponse>>>

    /** The projects of the city [cityId] where given, whose status is one of [statuses] (comma-separated). */
    @GET("api/v2/social-projects/")
    suspend fun socialProjects(
        @Query("city_id") cityId: Int?,
        @Query("status") statuses: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<BaseResponse<PagedResponse<BaseSocialProjectResponse>>>

    /** Gives the signed-in consumer's bonuses to the project [id]; answers the project as it then stands. */
    @POST("api/v2/social-projects/{id}/participate/")
    suspend fun participate(@Path("id") id: Int, @Body request: ParticipateRequest): Response<BaseResponse<BaseSocialProjectResponse>>
}
