/*
 * Re-runs the repository's execute with the stored session and dispatcher; the job keeps no state
 * of its own.
 */
package app.payment

class RetryActionJob(
    private val repository: SpayRepositoryOwner,
    private val session: SessionResolver,
    private val context: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend fun run() {
        repository.execute(session, context)
    }
}
