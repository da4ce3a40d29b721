package ua.com.wl.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** For blocking work: network, database and files. */
val ioDispatcher: CoroutineDispatcher
    get() = Dispatchers.IO

/** For work on views. */
val mainDispatcher: MainCoroutineDispatcher
    get() = Dispatchers.Main
