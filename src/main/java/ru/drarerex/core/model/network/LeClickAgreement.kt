/*
 * Agreement text with a name, a body and an optional list of keyed links.
 */
package ru.drarerex.core.model.network

data class LeClickAgreement(
    val name: String?,
    val body: String?,
    val links: List<LeClickAgreementLinks>?
)
