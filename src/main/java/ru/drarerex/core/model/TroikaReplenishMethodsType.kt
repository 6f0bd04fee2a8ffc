/*
 * Replenish methods that Gson maps from the strings roubles and bonuses.
 */
package ru.drarerex.core.model

import com.google.gson.annotations.SerializedName

enum class TroikaReplenishMethodsType {
    @SerializedName("roubles") ROUBLES, @SerializedName("bonuses") BONUSES
}
