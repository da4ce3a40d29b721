/*
 * Tests the domain Result type. Its hooks fire according to the branch, map and flatMap transform
 * only a Success, and fallback turns an exception thrown by its block into a Failure that later
 * hooks see.
 */
package ua.com.wl.dlp.domain

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ResultTest {

    /**
     * Chains every hook on one result and records those that fired, in order; runBlocking lets the
     * suspend hook run.
     */
    private fun hooks(result: Result<Int>): List<String> = runBlocking {
        val fired = mutableListOf<String>()
        result
            .onResult { fired += "result" }
            .onSuccess { fired += "success $it" }
            .onSuccessSuspend { fired += "successSuspend $it" }
            .onFailure { fired += "failure ${it.message}" }
            .onError { fired += "error ${it.message}" }
            .onComplete { fired += "complete" }
            .onFinished { fired += "finished" }
        fired
    }

    @Test
    fun successRunsTheSuccessHooksAndFailureTheFailureHooks() {
        val failed: Result<Int> = Result.Failure(IOException("down"))
        assertEquals(
            listOf("result", "success 3", "successSuspend 3", "complete", "finished"),
            hooks(Result.Success(1).map { it + 2 })
        )
        assertEquals(
            listOf("result", "failure down", "error down", "complete", "finished"),
            hooks(failed.map { it + 2 })
        )
    }

    @Test
    fun flatMapChainsOnlyFromASuccess() {
        val failure = IOException("second")
        assertEquals(Result.Success("2"), Result.Success(2).flatMap { Result.Success(it.toString()) })
        assertEquals(Result.Failure(failure), Result.Success(2).flatMap { Result.Failure(failure) })
        val first = Result.Failure(IOException("first"))
        val failed: Result<Int> = first
        // A Failure passes through flatMap as the same instance, and the lambda never runs.
        assertSame(first, failed.flatMap<String> { throw AssertionError("not called") })
    }

    @Test
    fun fallbackTurnsAThrowingStepIntoAFailureThatLaterHooksSee() {
        val saveFailed = IllegalStateException("save failed")
        var savedAfter = false
        // The block throws, so fallback returns a Failure holding that exception, and the
        // onSuccess after it is skipped.
        val result = Result.Success("tokens")
            .fallback { throw saveFailed }
            .onSuccess { savedAfter = true }
        assertEquals(Result.Failure(saveFailed), result)
        assertEquals(false, savedAfter)
        // A block that returns normally leaves the Success unchanged.
        assertEquals(Result.Success("tokens"), Result.Success("tokens").fallback { })
        // getOrNull gives null for a Failure.
        assertEquals(null, result.getOrNull())
    }
}
