/*
 * Builds a PaymentToolState from a card list and a chosen tool. It picks the matching tool, reads
 * two feature flags for the view model's payment mode and works out whether extra cards exist,
 * then passes the results to PaymentToolState.create.
 */
package app.payment

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

internal class ToolSelectionCombiner(private val features: BnplViewModel2) {
    fun combine(
        cardsInfo: ListOfCardsResponseBody,
        selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool
    ): PaymentToolState {
        // Matches by card number; with no match, falls back to first over the whole list; null
        // when the list is null.
        val tool =
            cardsInfo.paymentToolInfo.toolList?.find { it.cardNumber == selectedTool.cardNumber }
                ?: cardsInfo.paymentToolInfo.toolList?.let { it.firstOrNull() }

        // The card balance flag goes to create unchanged as its first argument.
        val hasCardBalance = PayChecks.isFeatureEnabled(features.paymentMode, FeatureFlag.CARD_BALANCE, null)
        val hasCompoundWallet = PayChecks.isFeatureEnabled(features.paymentMode, FeatureFlag.COMPOUND_WALLET, null)
        // Extra cards count only under the compound wallet flag; e.g. flag off with
        // countAdditionalCards 3 gives false, flag on with 0 or null gives false, flag on with 2
        // gives true.
        val additionalCardsCount = if (hasCompoundWallet) {
            tool?.countAdditionalCards
        } else null

        val hasAdditionalCards = additionalCardsCount != null && additionalCardsCount > 0

        // The third argument is always false; tool may be null when toolList is null.
        return PaymentToolState.create(
            hasCardBalance,
            hasAdditionalCards,
            false,
            tool
        )
    }
}
