package app.payment

import kotlinx.coroutines.CoroutineScope

/**
 * When invoked, asks the given fragment to register its network callback and does nothing with the
 * scope.
 */
internal class ReloadContinuation(
    private val viewModel: PhoneAuthWebFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.registerNetworkCallback()
    }
}
