/*
 * Chooses which payment tool is selected, stores it in the tool state, and refreshes the tool diff
 * flow from the current tool source items.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

class SelectDefaultToolCoroutine(
    private val viewModel: SessionOwner,
) {

    /**
     * Selects default tool logic
     */
    suspend fun run(): ListOfCardsResponseBody.PaymentToolInfo.Tool? {
        var nextSelected: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null

        // With a single tool, its first list entry is taken; get(0) requires the list to be
        // non-empty whenever it exists.
        if (viewModel.isSingleTool) {
            nextSelected = viewModel
                .responseFlow
                .value
                ?.paymentToolInfo
                ?.toolList
                ?.get(0)

        } else {
            val current = viewModel.toolState.currentState().selectedCard

            // An existing selection wins, so repeated runs never override what is already chosen.
            if (current != null) {
                nextSelected = current
            } else {
                val priorities = viewModel
                    .responseFlow
                    .value
                    ?.paymentToolInfo

                // Example: tools [A, B(priority), C] with nothing selected picks B; with no
                // priority card the fallback below picks A.
                nextSelected = priorities
                    ?.toolList
                    ?.firstOrNull { it.priorityCard }

                if (nextSelected == null) {
                    nextSelected = viewModel
                        .responseFlow
                        .value
                        ?.paymentToolInfo
                        ?.toolList
                        ?.firstOrNull()
                }
            }
        }
        // A null choice leaves the tool state untouched instead of clearing the current selection.
        nextSelected?.let { tool ->
            viewModel.toolState.updateToolState {
                copy(selectedCard = tool)
            }
        }
        // Runs whether or not a tool was chosen; each source item becomes a DiffItem of its
        // priority and text.
        viewModel.toolDiffFlow.value =
            ps.v_2.l1(
                viewModel
                    .toolSource
                    .items()
                    .map { DiffItem(it.priority, it.text) }
            )

        return nextSelected
    }
}
