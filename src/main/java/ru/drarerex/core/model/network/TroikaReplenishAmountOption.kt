/*
 * Pairs a name with an Int value and an optional plus flag.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishAmountOption(
    val name: String,
    val value: Int,
    val plus: Boolean?,
)
