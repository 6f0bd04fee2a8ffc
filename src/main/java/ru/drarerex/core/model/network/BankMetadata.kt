/*
 * Holds an optional bonuses stub string and a list of BankDetails.
 */
package ru.drarerex.core.model.network

data class BankMetadata(
    val bonusesStub: String?,
    val details: List<BankDetails>?
)
