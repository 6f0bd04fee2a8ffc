/*
 * Suspending invoke that runs the payment repository with the stored request and dispatcher.
 */
package app.payment

internal class StateUpdateCoroutine(
    private val repository: PaymentRepository,
    private val request: PaymentRequest,
    private val params: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        repository.run(request, params)
    }
}
