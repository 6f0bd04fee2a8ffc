package ru.drarerex.core.model.network

import kotlinx.serialization.SerialName

/**
 * Serialized as "photos" or "stations", so constant names never appear on the wire.
 */
enum class TroikaBindingConfirmationType {
    @SerialName("photos")
    PHOTOS,
    @SerialName("stations")
    STATIONS
}
