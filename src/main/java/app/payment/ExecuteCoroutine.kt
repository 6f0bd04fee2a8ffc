/*
 * Loads cards through the repository, which must be a BankCardsRepositoryImpl or the cast throws.
 */
package app.payment

internal suspend fun executeCoroutine(repository: BankCardsRepository) {
    val coroutineContext = (repository as BankCardsRepositoryImpl)
    coroutineContext.loadCards()
}
