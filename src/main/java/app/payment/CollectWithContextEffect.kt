/*
 * Suspends collecting the page state flow, passing each nullable event to a TextBinder built from
 * binding and context.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

private class CollectWithContextEffect(
    private val pageStateFlow: Flow<UiEvent?>,
    private val binding: SummaryBinding,
    private val context: Context
) {

    suspend operator fun invoke() = pageStateFlow.collect(TextBinder(binding, context))
}
