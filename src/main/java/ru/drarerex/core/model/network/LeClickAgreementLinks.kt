/*
 * Pairs a string key with the link value it refers to.
 */
package ru.drarerex.core.model.network

data class LeClickAgreementLinks(
    val key: String?,
    val link: LeClickAgreementLinkValue?
)
