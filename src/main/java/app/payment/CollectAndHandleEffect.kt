/*
 * Suspends collecting the flow, passing each nullable event to an AmountTextBinder built from
 * screen and context.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

private class CollectAndHandleEffect(
    private val flow: Flow<UiEvent?>,
    private val screen: PresenterHolder,
    private val context: Context
) {

    suspend operator fun invoke() = flow.collect(AmountTextBinder(screen, context))
}
