/*
 * Lists the three intro layouts, and Gson maps the lowercase JSON strings onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class IntroView {
    @SerializedName("screen_text_image")
    SCREEN_TEXT_IMAGE,
    @SerializedName("screen_image")
    SCREEN_IMAGE,
    @SerializedName("modal_text_image")
    MODAL_TEXT_IMAGE
}
