/*
 * Invokes the owner's refresh action, doing nothing when the handler or its action is null.
 */
package app.payment

class EnsureSessionJob(
    private val owner: CardsFlowOwner,
) {
    suspend fun run() {
        owner.refreshHandler?.action?.invoke()
    }
}
