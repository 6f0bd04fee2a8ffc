/*
 * Pairs a block number with its data string; either may be null.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishNfcSectorBlock(
    val Number: Int?,

    val Data: String?
)
