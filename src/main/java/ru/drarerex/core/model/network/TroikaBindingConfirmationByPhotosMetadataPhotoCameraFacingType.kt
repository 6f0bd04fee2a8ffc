package ru.drarerex.core.model.network

import kotlinx.serialization.SerialName

/**
 * Wire values are the strings "back" and "front"; renaming constants keeps the JSON unchanged.
 */
enum class TroikaBindingConfirmationByPhotosMetadataPhotoCameraFacingType {
    @SerialName("back")
    BACK,
    @SerialName("front")
    FRONT
}
