/*
 * Button link targets Gson maps from snake_case strings, e.g. restaurant_booking_cancel becomes
 * RESTAURANT_BOOKING_CANCEL; the trailing comma is legal Kotlin.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class LeClickButtonLinkType {
    @SerializedName("restaurant_booking") RESTAURANT_BOOKING,
    @SerializedName("restaurant_booking_cancel") RESTAURANT_BOOKING_CANCEL,
    @SerializedName("restaurant") RESTAURANT,
}
