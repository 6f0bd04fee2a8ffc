/*
 * Lists three styles; Gson matches JSON strings to these constants through SerializedName, so
 * constant names can change freely.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TrainingStyle {
    @SerializedName("bg_img_gradient_color")
    BG_IMAGE_GRADIENT_COLOR,

    @SerializedName("bg_img_plain_color")
    BG_IMAGE_PLAIN_COLOR,

    @SerializedName("bg_plain_color_top_img")
    BG_IMAGE_PLAIN_COLOR_TOP_IMAGE
}
