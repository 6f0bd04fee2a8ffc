/*
 * Pairs a key identifier with its key type; either may be null.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishNfcSectorKey(
    val KeyID: Int?,

    val KeyType: TroikaReplenishSectorKeyType?
)
