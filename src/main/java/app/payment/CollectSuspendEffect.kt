/*
 * Suspends collecting the mutable state flow, passing each event to a UrlEmitter built for the
 * fragment.
 */
package app.payment

import kotlinx.coroutines.flow.MutableStateFlow

private class CollectSuspendEffect(
    private val flow: MutableStateFlow<UiEvent?>,
    private val fragment: PhoneAuthWebFragment
) {

    suspend operator fun invoke() =
        flow.collect(UrlEmitter(fragment))
}
