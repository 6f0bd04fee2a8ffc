/*
 * Gson enum that maps the JSON strings "back" and "front" to camera-facing constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaBindingConfirmationByPhotosMetadataPhotoCameraFacingType {
    @SerializedName("back")
    BACK,
    @SerializedName("front")
    FRONT
}
