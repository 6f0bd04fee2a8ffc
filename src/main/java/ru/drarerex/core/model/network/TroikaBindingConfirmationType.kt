/*
 * Gson maps the JSON values "photos" and "stations" to these confirmation-type constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaBindingConfirmationType {
    @SerializedName("photos")
    PHOTOS,
    @SerializedName("stations")
    STATIONS
}
