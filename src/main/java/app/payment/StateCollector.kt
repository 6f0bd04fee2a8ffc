/*
 * Collects every value of the flow into the sink until the flow completes.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal class StateCollector(
    private val flow: Flow<*>,
    private val sink: StateSink
) {

    suspend fun collectState() { flow.collect(StateSinkCollector(sink)) }
}
