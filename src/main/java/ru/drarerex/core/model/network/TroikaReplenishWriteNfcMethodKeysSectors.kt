/*
 * Pairs an optional sector number with its optional list of keys.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishWriteNfcMethodKeysSectors(
    val Number: Int?,
    val Keys: List<TroikaReplenishWriteNfcMethodKeysSectorsKeys>?,
)
