/*
 * Holds an optional list of sector bitmaps, without Parcelable support.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishWriteNfcMethodBitmap(
    val sectors: List<TroikaReplenishNfcSectorBitmap>?,
)
