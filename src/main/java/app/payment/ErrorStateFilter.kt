/*
 * Passes an outcome downstream only when its state is an ErrorState; every other outcome is
 * dropped.
 */
package app.payment

import kotlinx.coroutines.flow.FlowCollector

class ErrorStateFilter(val downstream: FlowCollector<Outcome>): FlowCollector<Outcome>{

    override suspend fun emit(value: Outcome) {
        if((value.state) is ErrorState){
            downstream.emit(value)
        }
    }
}
