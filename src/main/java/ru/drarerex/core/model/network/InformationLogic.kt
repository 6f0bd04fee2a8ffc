package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Each constant carries its own SerializedName string, and renaming the constant leaves that string
 * unchanged.
 */
enum class InformationLogic {
    @SerializedName("regular") REGULAR,
    @SerializedName("repeat_after_close") REPEAT_AFTER_CLOSE
}
