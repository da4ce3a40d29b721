package ua.com.wl.presentation.screens.home

/**
 * Выход пользователя.
 * @return Результат запроса.
 */
suspend fun HomeFragmentVM.signOutRequest() = authInteractor.signOut(false)
