/*
 * Gson enum of price currencies: bonuses, coins or roubles.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ProductPriceCurrency {

    @SerializedName("bonuses")
    BONUSES,

    @SerializedName("coins")
    COINS,

    @SerializedName("roubles")
    ROUBLES
}
