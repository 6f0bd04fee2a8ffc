/*
 * Pairs agreement text with an optional link; either may be null.
 */
package ru.drarerex.core.model.network

data class InsuranceAgreement(
    val text: String?,
    val link: InsuranceAgreementLink?
)
