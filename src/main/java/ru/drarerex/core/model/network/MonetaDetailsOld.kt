/*
 * Groups nullable display, agreement and amount fields; phone, bonuses and amount are var, so they
 * can change in place.
 */
package ru.drarerex.core.model.network

data class MonetaDetailsOld(
    val title: String?,
    val body: String?,
    val images: ShopModalImages?,
    var phone: String?,
    val commission: Int?,
    var bonuses: Int?,
    var amount: Int?,
    val agreement: MonetaDetailsAgreement?,
    val agreementPart1: String?,
    val agreementPart2: String?,
    val btnCancelLabel: String?,
    val btnConfirmLabel: String?,
)
