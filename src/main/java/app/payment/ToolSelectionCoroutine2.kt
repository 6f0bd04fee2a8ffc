/*
 * Picks the payment tool to use. It keeps any card already selected in the tool state and
 * otherwise searches the cached card list. The choice is written back into the tool state and
 * returned, or null is returned when no card is found.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class ToolSelectionCoroutine2(private val viewModel: BnplViewModel2, private val state: PaymentStateData) {
    suspend operator fun invoke(body: ListOfCardsResponseBody): ListOfCardsResponseBody.PaymentToolInfo.Tool? {
        // toolState must be a ToolSelectionState, or this cast and the one below throw
        // ClassCastException.
        var selectedCard = (viewModel.toolState as ToolSelectionState).currentState().selectedCard

        // Prefer a priority card covering the amount, then any card covering it, then the first card.
        if (selectedCard == null) {
            // A card with no amountData counts as 0, so it only satisfies the amount checks when
            // bnplAmount is 0 or less.
            selectedCard =
                viewModel.listOfCards
                    .value
                    ?.paymentToolInfo
                    ?.toolList
                    ?.find { card ->
                        card.priorityCard && (card.amountData?.amount ?: 0L) >= state.bnplAmount
                    } ?: (viewModel.listOfCards.value)
                    ?.paymentToolInfo
                    ?.toolList
                    ?.find { card ->
                        (card.amountData?.amount ?: 0L) >= state.bnplAmount
                    } ?: (viewModel.listOfCards.value)
                    ?.paymentToolInfo
                    ?.toolList
                    ?.firstOrNull()
        }

        // Writes back through copy, so the other fields of the current state are kept. When
        // nothing was found the state is left unchanged.
        if (selectedCard != null) {
            (viewModel.toolState as ToolSelectionState).let { toolState ->
                toolState.mutableState.value = toolState.mutableState.value.copy(
                    selectedCard = selectedCard,
                )
            }
        }

        return selectedCard
    }
}
