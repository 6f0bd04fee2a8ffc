/*
 * Builds an OIDC redirect by exchanging the stored params, session id and auth token for a new
 * token. It returns null when the params, the response or its token is missing.
 */
package app.payment

import spay.seamlessAuth.core.data.model.OIDCStand

internal class OidcRedirectHelper(
    private val storage: TokenProvider,
    private val repository: TokenRequester
) {
    suspend fun fetchOidcUrl(authGetToken: String, sessionId: String): ExchangeTokenModel? {
        // The storage must be a TokenProviderImpl; without stored params the method returns null
        // before any request is made.
        val once = (storage as TokenProviderImpl).readExchangeParams() ?: return null
        val response = repository.exchangeToken(
            once,
            sessionId,
            authGetToken,
        ) ?: return null
        // The security token and session id come from the stored params, not from the arguments.
        return response.token.buildTokenResult(once)
    }

    private fun String?.buildTokenResult(
        authToken: ExchangeTokenParams
    ): ExchangeTokenModel? {
        val token = this ?: return null
        val stand = OIDCStand.actualOIDCStand
        return ExchangeTokenModel(
            uri = "${stand.url.normalizeUrl()}?token=${token}",
            securityToken = authToken.securityToken,
            sessionId = authToken.sessionId
        )
    }
}
