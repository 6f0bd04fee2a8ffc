/*
 * Link target made of its kind plus a symname and a numeric object id.
 */
package ru.drarerex.core.model.network

data class LeClickAgreementLinkValue(
    val type: LeClickAgreementLinkType?,
    val symname: String?,
    val objectId: Long?
)
