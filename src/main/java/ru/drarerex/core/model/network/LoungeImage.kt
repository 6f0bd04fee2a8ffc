/*
 * Gson maps the JSON key "748x472" onto photo, and photo stays null when that key is absent.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoungeImage(
    @SerializedName("748x472")
    val photo: String?,
)
