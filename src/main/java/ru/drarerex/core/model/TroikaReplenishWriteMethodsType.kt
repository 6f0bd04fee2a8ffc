/*
 * Write methods that Gson maps from the strings terminal and direct.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class TroikaReplenishWriteMethodsType {
    @SerializedName("terminal") TERMINAL,
    @SerializedName("direct") DIRECT
}
