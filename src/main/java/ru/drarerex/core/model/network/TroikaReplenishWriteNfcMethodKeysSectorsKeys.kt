package ru.drarerex.core.model.network

/**
 * KeyID, KeyType and KeyValue may each be null, so check every one before use.
 */
data class TroikaReplenishWriteNfcMethodKeysSectorsKeys(
    val KeyID: Int?,
    val KeyType: TroikaReplenishSectorKeyType?,
    val KeyValue: String?
)
