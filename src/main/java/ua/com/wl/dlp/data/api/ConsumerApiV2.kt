/*
 * Declares the consumer endpoints. Each payload sits in BaseResponse.data inside a Retrofit
 * Response, so an error status comes back without throwing. No method takes the access token as a
 * parameter, because ApiClient's interceptor adds it to every request. Nullable query parameters
 * are left out of the URL when null.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.consumer.DeviceInfoRequest
import ua.com.wl.dlp.data.api.requests.consumer.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.ProfileRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.consumer.RankResponse
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs

/** The signed-in consumer's data, and the business's features. All but [businessInfo] and [feedback] are signed in. */
interface ConsumerApiV2 {

    /**
     * Gson parses the answer straight into BusinessInfoPrefs, the stored preferences type, with no
     * response class in between.
     */
    @GET("api/v2/business-info/")
    suspend fun businessInfo(): Response<BaseResponse<BusinessInfoPrefs>>

    /**
     * ProfileResponse turns into the Profile entity and the stored Consumer row through its two
     * mappers.
     */
    @GET("api/v2/consumer/profile/")
    suspend fun profile(): Response<BaseResponse<ProfileResponse>>

    /** Changes the fields of the profile that [request] holds; answers with the changed profile. */
    @PATCH("api/v2/consumer/profile/")
    suspend fun updateProfile(@Body request: ProfileRequest): Response<BaseResponse<ProfileResponse>>

    /**
     * RankResponse splits into the Rank entity and the stored rank row.
     */
    @GET("api/v2/consumer/rank/")
    suspend fun rank(): Response<BaseResponse<RankResponse>>

    @GET("api/v2/consumer/qr-code/")
    suspend fun qrCode(): Response<BaseResponse<QrCodeResponse>>

    /**
     * DeviceInfoRequest sends platform "android" unless the caller sets another value.
     */
    @POST("api/v2/consumer/device/")
    suspend fun updateDevice(@Body request: DeviceInfoRequest): Response<BaseResponse<Any>>

    /** The consumer's coupons, of the shop [shopId] only where given. */
    @GET("api/v2/consumer/coupons/")
    suspend fun coupons(
        @Query("shop_id") shopId: Int?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Response<BaseResponse<PagedResponse<CouponResponse>>>

    /**
     * id fills the {id} path segment, so 42 asks for api/v2/consumer/pre-orders/42/.
     */
    @GET("api/v2/consumer/pre-orders/{id}/")
    suspend fun preOrder(@Path("id") id: Int): Response<BaseResponse<PreOrderResponse>>

    /** Asks the business to contact the sender. */
    @POST("api/v2/feedback/")
    suspend fun feedback(@Body request: FeedbackRequest): Response<BaseResponse<Any>>
}
