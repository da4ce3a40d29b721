/*
 * Asks the feed API for social projects and for a participation, sending the status set as one
 * comma-joined parameter.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.FeedApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.social_project.ParticipateRequest
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus

/** Asks the server for the social projects; an answer without a page is an empty one. */
class SocialProjectInteractorImpl(mapper: ErrorsMapper, private val api: FeedApiV2) : UseCase(mapper), SocialProjectInteractor {

    /**
     * With the default status the parameter is "ACTIVE,FINISHED,FINISHED_MANUALLY". A successful
     * answer with no body becomes an empty page.
     */
    override suspend fun getSocialProjects(cityId: Int?, status: SocialProjectStatus, page: Int, pageSize: Int) =
        apiCall { api.socialProjects(cityId, status.statuses.joinToString(","), page, pageSize) }
            .map { it ?: PagedResponse(0, emptyList()) }

    /**
     * Sends [amount] in the request body; a failure comes back as apiCall maps it.
     */
    override suspend fun participate(projectId: Int, amount: Long) = apiCall { api.participate(projectId, ParticipateRequest(amount)) }
}
