/*
 * Gson enum of shop service kinds; JSON uses the annotated strings, so constant names such as
 * RECHARHE_CARD need not match them.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ShopServiceType {
    @SerializedName("wifi") WIFI,
    @SerializedName("auto_recharge_phone") AUTO_RECHARHE_PHONE,
    @SerializedName("recharge_troika") RECHARHE_CARD,
    @SerializedName("leclick") LE_CLICK,
    @SerializedName("insurance") INSURANCE,
    @SerializedName("showcase") SHOWCASE;
}
