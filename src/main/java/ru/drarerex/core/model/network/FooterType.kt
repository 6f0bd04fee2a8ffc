/*
 * Footer kinds that Gson maps from the JSON strings string, space and table.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class FooterType {
    @SerializedName("string")
    FOOTER_STRING,
    @SerializedName("space")
    FOOTER_SPACE,
    @SerializedName("table")
    FOOTER_TABLE
}
