/*
 * A nullable, reassignable method list plus two nullable modal data objects.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishPaymentMethods(
    var elements: List<TroikaReplenishPaymentMethod>?,

    val manage: TroikaReplenishPaymentMethodModalData?,

    val delete: TroikaReplenishPaymentMethodModalData?
)
