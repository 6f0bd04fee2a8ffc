/*
 * Runs authorization with the merchant's token and a session-bound RevokeEffect on the IO
 * dispatcher; throws missingMerchantData when merchant data is absent.
 */
package app.payment

internal suspend fun merchantAuthCoroutine(context: PaymentSession) {
    val handleIntent = context.useCaseExecutor
    val merchData = (context.paymentState as PaymentStateData).merchantData ?: throw SdkErrors.missingMerchantData
    val token = merchData.authorization
    
    val rule = RevokeEffect(context)
    val action = AuthorizationAction(token, rule)
    
    handleIntent.execute(action, kotlinx.coroutines.Dispatchers.IO)
}
