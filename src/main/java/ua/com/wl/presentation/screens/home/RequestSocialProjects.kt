package ua.com.wl.presentation.screens.home

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus

/** Запрос списка активных и завершённых соц. проектов. */
suspend fun HomeFragmentVM.requestSocialProjects(): Result<PagedResponse<BaseSocialProjectResponse>> =
    socialProjectInteractor.getSocialProjects(
        null,
        SocialProjectStatus.ACTIVE_AND_FINISHED_AND_FINISHED_MANUALLY,
        1,
        50,
    )
