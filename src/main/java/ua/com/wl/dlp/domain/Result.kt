/*
 * Wraps a use case's outcome as a sealed Success or Failure. map, flatMap and fallback build new
 * results, and a failure passes through them untouched. The hooks run side effects without
 * changing the outcome.
 */
package ua.com.wl.dlp.domain

import kotlin.coroutines.cancellation.CancellationException

/**
 * The outcome of a use case: the data of a success or the error of a failure.
 *
 * Every hook returns the result itself, so hooks chain in the order they are written. They are
 * inline, so a suspending caller may suspend inside them. onFailure and onError both run on a
 * failure; onComplete, onFinished and onResult run on either outcome.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: Throwable) : Result<Nothing>()

    /**
     * Null for a failure, and also for a success that holds null, so null alone does not tell the
     * two apart.
     */
    fun getOrNull(): T? = (this as? Success)?.data

    /**
     * Same as getOrNull.
     */
    fun dataOrNull(): T? = getOrNull()

    inline fun <R> map(transform: (T) -> R): Result<R> = when (this) {
        is Success -> Success(transform(data))
        is Failure -> this
    }

    /**
     * The transform's own Failure is returned as it is.
     */
    inline fun <R> flatMap(transform: (T) -> Result<R>): Result<R> = when (this) {
        is Success -> transform(data)
        is Failure -> this
    }

    /**
     * A step on the data of a success that may fail: an exception thrown by [action] turns the
     * result into a Failure, so the hooks after it see the failure.
     */
    inline fun fallback(action: (T) -> Unit): Result<T> = when (this) {
        is Success -> try {
            action(data)
            this
        } catch (e: CancellationException) {
            // Rethrows cancellation, so a cancelled coroutine stays cancelled rather than turning
            // into a Failure.
            throw e
        } catch (e: Exception) {
            // Only Exception is caught; an Error thrown by action propagates to the caller.
            Failure(e)
        }
        is Failure -> this
    }

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(data)
        return this
    }

    /**
     * Not inline, so it accepts a suspending action; it runs that action only on success.
     */
    suspend fun onSuccessSuspend(action: suspend (T) -> Unit): Result<T> {
        if (this is Success) action(data)
        return this
    }

    inline fun onFailure(action: (Throwable) -> Unit): Result<T> {
        if (this is Failure) action(error)
        return this
    }

    inline fun onError(action: (Throwable) -> Unit): Result<T> = onFailure(action)

    inline fun onComplete(action: () -> Unit): Result<T> {
        action()
        return this
    }

    inline fun onFinished(action: () -> Unit): Result<T> = onComplete(action)

    inline fun onResult(action: () -> Unit): Result<T> = onComplete(action)
}
