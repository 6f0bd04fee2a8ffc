package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Each constant is paired with its own SerializedName string. Renaming a constant leaves that string
 * unchanged.
 */
enum class SimActivationType {
    @SerializedName("none")
    NONE,
    @SerializedName("open_sim")
    OPEN_SIM,
}
