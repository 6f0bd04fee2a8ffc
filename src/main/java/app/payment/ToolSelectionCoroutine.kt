/*
 * Selects the tool with forceSelect unless the pay strategy is PayWithBinding, in which case
 * nothing happens; casting paymentState to PaymentStateData throws for other state types.
 */
package app.payment

import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal suspend fun ToolSelectionCoroutine(
    presenter: PaymentToolPresenter,
    tool: ListOfCardsResponseBody.PaymentToolInfo.Tool,
    forceSelect: Boolean
) {
    if ((presenter.paymentState as PaymentStateData).payStrategy !is PayStrategy.PayWithBinding) {
        presenter.selectTool(tool, forceSelect)
    }
}
