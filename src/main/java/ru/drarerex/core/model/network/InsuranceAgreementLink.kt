/*
 * Describes a link as prefix, link text and symname, each nullable.
 */
package ru.drarerex.core.model.network

data class InsuranceAgreementLink(
    val prefix: String?,
    val text: String?,
    val symname: String?
)
