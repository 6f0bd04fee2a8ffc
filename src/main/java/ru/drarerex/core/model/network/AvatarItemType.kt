/*
 * Gson reads the JSON strings "character" and "background" into these two constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AvatarItemType {
    @SerializedName("character")
    CHARACTER,
    @SerializedName("background")
    BACKGROUND
}
