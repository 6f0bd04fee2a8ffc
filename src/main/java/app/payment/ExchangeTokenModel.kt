/*
 * Holds an OIDC URL, the app token's creation time and an optional auth type.
 */
package app.payment

data class ExchangeTokenModel(
    val oidcUrl: String,
    val createTimeAppToken: Long,
    val typeAuth: AuthType?
)
