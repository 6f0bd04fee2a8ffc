/*
 * Suspending invoke that runs mapper.run with the token repository and dispatcher.
 */
package app.payment

internal class ExchangeStateCoroutine(
    private val mapper: ResultMapper,
    private val repository: TokenRepository,
    private val params: kotlinx.coroutines.CoroutineDispatcher,
) {
    suspend operator fun invoke() {
        mapper.run(repository, params)
    }
}
