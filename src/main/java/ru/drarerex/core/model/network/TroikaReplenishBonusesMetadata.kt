/*
 * Plain holder of six nullable fields. Unlike its Parcelable neighbours, it has no parcel support.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishBonusesMetadata(
    val title: String?,
    val troika: TroikaReplenishTroika?,
    val amountNote: String?,
    val btnLabel: String?,
    val advertisingRequired: Boolean?,
    val modal: TroikaReplenishModal?
)
