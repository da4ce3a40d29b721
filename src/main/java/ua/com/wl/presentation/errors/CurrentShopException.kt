package ua.com.wl.presentation.errors

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

/** No current shop is chosen, so the data that belongs to one cannot be loaded. */
class CurrentShopException : CoreRuntimeException()
