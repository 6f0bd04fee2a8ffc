/*
 * Holds a required integer threshold value with an optional message that goes with it.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishCashbackThreshold(
    val value: Int,

    val message: String?
)
