/*
 * Gson maps the JSON values "string" and "bonuses" to STRING and BONUS through SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class GoodsScannerChequeItemType {

    @SerializedName("string") STRING,

    @SerializedName("bonuses") BONUS

}
