/*
 * Forwards each value of a state flow to the consumer; because a StateFlow never completes, run
 * never returns normally.
 */
package app.payment

import kotlinx.coroutines.flow.StateFlow

open class FlowCollectTask(
    open val flow: StateFlow<*>,
    open val target: StateConsumer
    ) {

    suspend fun run() = flow.collect(StateConsumerCollector(target))

}
