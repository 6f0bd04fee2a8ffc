/*
 * Describes a link target by optional type, symname, object id and url.
 */
package ru.drarerex.core.model.network

data class AuthAgreementLinkValue(
    val type: AuthAgreementLinkType?,
    val symname: String?,
    val objectId: Long?,
    val url: String?,
)
