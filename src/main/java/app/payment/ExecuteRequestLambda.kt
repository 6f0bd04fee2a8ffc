package app.payment

import aw.l0_2

class ExecuteRequestLambda(
    private val useCase: OrderScreenInteractor,
    private val input: OrderScreenRequest,
    private val context: l0_2,
) : suspend () -> Unit {

    /**
     * Suspends until loadOrderScreen finishes, passing input and context through unchanged.
     */
    override suspend fun invoke() {
        useCase.loadOrderScreen(
            input = input,
            context = context,
        )
    }

}
