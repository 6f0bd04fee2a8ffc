/*
 * Holds the resume state for a suspended exchangeToken call. invokeSuspend records the result,
 * sets label's sign bit and calls exchangeToken again with three nulls and itself.
 */
package app.payment

class RetryContinuation(val exchanger: TokenExchanger) {
    var label = 0
    var getReceiptWithResultHolder: Object? = null

    suspend fun invokeSuspend(result: Object?): Object? {
        this.getReceiptWithResultHolder = result
        this.label = this.label or Integer.MIN_VALUE
        return exchanger.exchangeToken(null, null, null, this)
    }
}
