/*
 * Describes one NFC sector by its number, with lists of its keys and blocks; none of the fields is
 * nullable.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishNfcSector(
    val Number: Int,

    val Keys: List<TroikaReplenishNfcSectorKey>,

    val Blocks: List<TroikaReplenishNfcSectorBlock>
)
