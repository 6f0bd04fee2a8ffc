/*
 * Sends an exchange-token request built from the signature's authorization, the signature string
 * and the optional t. It returns the mapped response model, or null.
 */
package app.payment

import spay.seamlessAuth.core.data.network.dto.ExchangeTokenResponseDto
import spay.seamlessAuth.core.data.network.request.ExchangeTokenRequest

internal class TokenExchanger(
    private val api: PaymentApi,
) {

    suspend fun exchangeToken(
        params: DeviceSignature,
        signature0: String,
        t: String?,
    ): ExchangeTokenResponse? {
        // Success data is cast to ExchangeTokenResponseDto before mapping. Any Failure yields
        // null, so the failure detail is not passed on.
        return when (
            val response = api.exchangeToken(
                ExchangeTokenRequest(
                    params.authorization,
                    signature0,
                    t,
                ),
            )
        ) {
            is Success -> (response.data as ExchangeTokenResponseDto).toModel()
            is Failure -> null
        }
    }
}
