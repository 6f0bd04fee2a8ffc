/*
 * Has the same shape as a sector, but every field is nullable and its keys use a different key
 * type.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishNfcSectorBitmap(
    val Number: Int?,

    val Keys: List<TroikaReplenishWriteNfcMethodKeysSectorsKeys>?,

    val Blocks: List<TroikaReplenishNfcSectorBlock>?
)
