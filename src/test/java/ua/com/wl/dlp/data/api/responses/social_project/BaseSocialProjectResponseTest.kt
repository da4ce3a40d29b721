/*
 * Checks how collectedPercent turns the collected and target sums into a percentage with one
 * decimal, capped at 100.
 */
package ua.com.wl.dlp.data.api.responses.social_project

import org.junit.Assert.assertEquals
import org.junit.Test

class BaseSocialProjectResponseTest {

    /**
     * Only the collected sum and the target vary; every other constructor argument is fixed.
     */
    private fun project(collected: Long, target: Long?) = BaseSocialProjectResponse(
        1, "Trees", null, null, collected, null, target, null, null, null, null
    )

    @Test
    fun collectedPercentKeepsOneDecimalAndStaysWithinHundred() {
        // No target gives 0, and a zero target counts as reached, 100. 1234 of 5000 is 24.68, kept
        // as 24.7, and 7000 of 5000 is capped at 100.
        assertEquals(0f, project(500, null).collectedPercent)
        assertEquals(100f, project(0, 0).collectedPercent)
        assertEquals(24.7f, project(1234, 5000).collectedPercent)
        assertEquals(100f, project(7000, 5000).collectedPercent)
    }
}
