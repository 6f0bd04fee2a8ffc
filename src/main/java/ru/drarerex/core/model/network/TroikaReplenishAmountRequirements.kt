/*
 * Holds two nullable flags, email and phone, for replenishment amount requirements.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishAmountRequirements(
    val email: Boolean?,
    val phone: Boolean?,
)
