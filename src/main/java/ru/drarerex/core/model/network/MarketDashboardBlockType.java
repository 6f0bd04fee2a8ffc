/*
 * Gson enum of market dashboard block kinds: banners or shop services.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum MarketDashboardBlockType {
    @SerializedName("banners") BANNERS,
    @SerializedName("shop_services") SHOP_SERVICES
}
