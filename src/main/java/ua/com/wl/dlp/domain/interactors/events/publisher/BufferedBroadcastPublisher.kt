/*
 * Broadcasts events through one shared flow that getEvents and collect both read from.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Hands every event to all current subscribers; a buffer keeps a slow subscriber from holding
 * the others back.
 */
class BufferedBroadcastPublisher<T> : EventsPublisher<T> {

    /**
     * There is no replay, so a subscriber gets only the events sent after it subscribes; a sender
     * waits only once 64 events are pending.
     */
    private val events = MutableSharedFlow<T>(extraBufferCapacity = 64)

    override fun getEvents(): Flow<T> = events.asSharedFlow()

    /**
     * Does not return while subscribed, because a shared flow never completes; only cancellation
     * ends it.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        events.collect(collector)
    }
}
