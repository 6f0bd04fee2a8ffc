/*
 * Lists the ways a replenishment can be written; SerializedName gives the lowercase JSON value
 * Gson maps to each constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaReplenishWriteMethodType {
    @SerializedName("terminal")
    TERMINAL,

    @SerializedName("nfc")
    NFC,

    @SerializedName("ground_terminal")
    GROUND_TERMINAL,

    @SerializedName("turnstile")
    TURNSTILE,
}
