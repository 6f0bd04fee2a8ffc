/*
 * Runs the use case with the stored request and dispatcher when it is invoked.
 */
package app.payment

class SuspendInvoker(
    private val repository: SuspendUseCase,
    private val request: UseCaseRequest,
    private val params: kotlinx.coroutines.CoroutineDispatcher
) {

    suspend operator fun invoke() {
        repository.run(request, params)
    }
}
