/*
 * Pairs an optional key string with an optional link value.
 */
package ru.drarerex.core.model.network

data class AuthAgreementLinks(
    val key: String?,
    val link: AuthAgreementLinkValue?,
)
