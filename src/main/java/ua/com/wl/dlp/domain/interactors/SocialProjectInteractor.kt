/*
 * Declares the social projects the consumer can see and give bonuses to, and the set of statuses a
 * list asks for.
 */
package ua.com.wl.dlp.domain.interactors

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.domain.Result

/** Which social projects a list shows, by the statuses the server names. */
enum class SocialProjectStatus(vararg val statuses: String) {
    /**
     * Sent as the three statuses joined by commas, "ACTIVE,FINISHED,FINISHED_MANUALLY"; the
     * default of getSocialProjects.
     */
    ACTIVE_AND_FINISHED_AND_FINISHED_MANUALLY("ACTIVE", "FINISHED", "FINISHED_MANUALLY")
}

/** The social projects the consumer can give to. */
interface SocialProjectInteractor {

    /** A page of the projects of the city [cityId] (null: of every city) whose status is in [status]. */
    suspend fun getSocialProjects(
        cityId: Int? = null,
        status: SocialProjectStatus = SocialProjectStatus.ACTIVE_AND_FINISHED_AND_FINISHED_MANUALLY,
        page: Int = 1,
        pageSize: Int = 20
    ): Result<PagedResponse<BaseSocialProjectResponse>>

    /** Gives [amount] of the consumer's bonuses to the project [projectId]; the project as it then stands. */
    suspend fun participate(projectId: Int, amount: Long): Result<BaseSocialProjectResponse?>
}
