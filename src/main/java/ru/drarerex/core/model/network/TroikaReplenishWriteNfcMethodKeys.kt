/*
 * Pairs a session identifier with per-sector key lists, as plain data.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishWriteNfcMethodKeys(
    val sessionId: String?,
    val sectors: List<TroikaReplenishWriteNfcMethodKeysSectors>?,
)
