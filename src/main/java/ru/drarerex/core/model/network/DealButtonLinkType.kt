/*
 * Maps the Gson string "scanner" to the only deal button link type.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class DealButtonLinkType {
    @SerializedName("scanner")
    SCANNER
}
