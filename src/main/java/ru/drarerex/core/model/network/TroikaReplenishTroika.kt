/*
 * Describes a Troika card with nullable number, balance and icon colour, plus a non-null services
 * list.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishTroika(
    val number: String?,
    val balance: Float?,
    val iconColor: String?,
    val services: List<TroikaPaymentService>,
)
