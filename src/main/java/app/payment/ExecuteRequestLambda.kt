/*
 * Defers one order-screen load as a suspend lambda. Each invocation calls loadOrderScreen again
 * with the same stored input and dispatcher.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher

class ExecuteRequestLambda(
    private val useCase: OrderScreenInteractor,
    private val input: OrderScreenRequest,
    private val context: CoroutineDispatcher,
) : suspend () -> Unit {

    override suspend fun invoke() {
        useCase.loadOrderScreen(
            input = input,
            context = context,
        )
    }

}
