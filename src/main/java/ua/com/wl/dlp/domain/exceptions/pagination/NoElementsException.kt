package ua.com.wl.dlp.domain.exceptions.pagination

import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

/** Raised by a paged source whose first page holds no elements. */
class NoElementsException : CoreRuntimeException()
