/*
 * Gson maps the JSON strings "back" and "front" to these two constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class CameraFacingType {

    @SerializedName("back")
    BACK,

    @SerializedName("front")
    FRONT,
}
