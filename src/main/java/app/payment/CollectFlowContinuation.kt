/*
 * Collects every value the flow emits into a ClickEmitter that wraps the given handler.
 */
package app.payment

import kotlinx.coroutines.flow.Flow

internal suspend inline fun collectFlow(flow: Flow<*>, handler: ClickHandler) = flow.collect(
    ClickEmitter(handler),
)
