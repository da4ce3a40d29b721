/*
 * Declares a stream of events that subscribers can follow as a flow or by collecting it.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A source of events of type T that any number of subscribers may follow. */
interface EventsPublisher<T> {

    fun getEvents(): Flow<T>

    suspend fun collect(collector: FlowCollector<T>)
}
