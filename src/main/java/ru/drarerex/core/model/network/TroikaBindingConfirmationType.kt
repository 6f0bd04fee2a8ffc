package ru.drarerex.core.model.network

import serialization.SerialName

/**
 * Serialized as "photos" or "stations", so constant names never appear on the wire.
 */
enum class TroikaBindingConfirmationType {
    @SerialName("photos")
    PHOTOS,
    @SerialName("stations")
    STATIONS
}
