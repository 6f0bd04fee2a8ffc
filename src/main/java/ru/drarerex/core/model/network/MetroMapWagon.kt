/*
 * Lists the wagon values read from JSON; each SerializedName equals its constant's name, so
 * incoming strings must match exactly.
 */
package ru.drarerex.core.model.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class MetroMapWagon {
    @SerializedName("FIRST")
    FIRST,

    @SerializedName("NEAR_FIRST")
    NEAR_FIRST,

    @SerializedName("CENTER")
    CENTER,

    @SerializedName("NEAR_END")
    NEAR_END,

    @SerializedName("END")
    END,

    @SerializedName("ALL")
    ALL,
}
