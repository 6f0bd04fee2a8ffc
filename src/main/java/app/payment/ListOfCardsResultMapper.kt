/*
 * Formats the card number for display when the payment tool state holds a card result, and returns
 * null for any other result.
 */
package app.payment

internal class ListOfCardsResultMapper : suspend (String, PaymentToolState) -> Any? {

    override suspend fun invoke(cardNumber: String, paymentToolState: PaymentToolState): Any? {
        val strategy = paymentToolState.cardListResult
        return when {
            // A tool result gives a formatted number only for saved or new card tools; any other
            // tool gives null.
            strategy is ToolCardListResult -> {
                if (strategy.tool is SavedCardTool || strategy.tool is NewCardTool) {
                    cardNumber.formatCardNumber()
                } else {
                    null
                }
            }

            strategy is CardFormResult -> cardNumber.formatCardNumber()
            strategy is CardConfirmResult -> cardNumber.formatCardNumber()
            strategy is CardPayResult -> cardNumber.formatCardNumber()
            else -> null
        }
    }
}
