/*
 * Wraps Retrofit calls for interactors. safeApiCall turns a response or a thrown exception into a
 * Result, and apiCall also unwraps the BaseResponse's data. pagedFlow builds a Paging flow whose
 * pages each load through apiCall in an ApiPagingSource. No failure escapes as an exception except
 * cancellation.
 */
package ua.com.wl.dlp.domain

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.Flow
import retrofit2.HttpException
import retrofit2.Response
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * Base of the interactors: runs API calls so that no call throws to its caller.
 */
abstract class UseCase(private val mapper: ErrorsMapper) {

    /**
     * Runs [call]. A 2xx answer gives Success with its body (null when the answer has none). A
     * non-2xx answer or a thrown exception gives Failure(exceptionFactory(message, cause)), where
     * message is the server's error code read from the error body by the mapper (null when there
     * is none) and cause is the HttpException or the exception thrown.
     */
    protected suspend fun <T> safeApiCall(
        call: suspend () -> Response<T>,
        exceptionFactory: (message: String?, cause: Throwable) -> Throwable
    ): Result<T?> {
        // The try yields the failure's cause; a success returns from inside it.
        val cause = try {
            val response = call()
            if (response.isSuccessful) return Result.Success(response.body())
            // A non-2xx response becomes an HttpException carrying it, so both kinds of failure go
            // through the same mapper and factory.
            HttpException(response)
        } catch (e: CancellationException) {
            // Rethrows cancellation, so a cancelled coroutine is not reported as an API failure.
            throw e
        } catch (e: Exception) {
            e
        }
        return Result.Failure(exceptionFactory(mapper.errorCode(cause), cause))
    }

    /** [safeApiCall] of a call answered with a BaseResponse: its data, a failure as ApiException. */
    protected suspend fun <T> apiCall(call: suspend () -> Response<BaseResponse<T>>): Result<T?> =
        safeApiCall(call) { message, cause -> ApiException(message, cause) }.map { it?.data }

    /** The pages of a list that [call] asks the server for, from page [firstPage] on. */
    protected fun <T : Any> pagedFlow(
        config: PagingConfig,
        firstPage: Int = 1,
        call: suspend (page: Int, pageSize: Int) -> Response<BaseResponse<PagedResponse<T>>>
    ): Flow<PagingData<T>> = Pager(config, firstPage) {
        // Pager calls this factory for every new generation, so each invalidation gets a fresh
        // source with the config's page size. A null BaseResponse body gives Success(null), which
        // the source treats as a page with no items.
        ApiPagingSource(config.pageSize) { page, pageSize -> apiCall { call(page, pageSize) } }
    }.flow
}
