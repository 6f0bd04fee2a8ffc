/*
 * Landing block kinds read from JSON strings, where the literal string "null" becomes NULL.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class LandingBlockType {
    @SerializedName("list")
    LIST,
    @SerializedName("cards")
    CARDS,
    @SerializedName("null")
    NULL
}
