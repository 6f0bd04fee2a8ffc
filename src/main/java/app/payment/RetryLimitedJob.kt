/*
 * Limits retries to three through the repository's attempts counter, which persists across job
 * instances.
 */
package app.payment

import kotlinx.coroutines.awaitCancellation

class RetryLimitedJob(
    private val repository: TransactionRepository,
    private val request: PaymentRequest,
    private val context: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend fun run(): Any? =
        if (repository.attempts >= 3) {
            ProceedResult(EmptyResult)
        } else {
            repository.attempts++
            repository.execute(request, context)
            // Keeps the job alive until it is cancelled
            awaitCancellation()
        }
}
