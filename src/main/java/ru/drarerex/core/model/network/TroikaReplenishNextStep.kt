/*
 * Pairs optional replenish methods with an optional unwritten-tickets modal; it is not Parcelable.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishNextStep(
    val replenishMethods: TroikaReplenishMethods?,
    val unwrittenTickets: TroikaReplenishModal?
)
