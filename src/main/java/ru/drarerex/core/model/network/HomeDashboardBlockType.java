/*
 * Gson enum of home dashboard block kinds, each tied to its JSON string.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum HomeDashboardBlockType {
    @SerializedName("menu") MENU,
    @SerializedName("banners") BANNERS,
    @SerializedName("shop_coupon_orders") SHOP_COUPON_ORDERS,
    @SerializedName("stories") STORIES,
    @SerializedName("shop_coupons") SHOP_COUPONS,
    @SerializedName("wallet") WALLET,
    /**
     * The JSON name "partners_nearby" differs from the constant name PARTNERS_NEAR, because
     * matching uses the annotation.
     */
    @SerializedName("partners_nearby") PARTNERS_NEAR,
    @SerializedName("partners") PARTNERS,
    @SerializedName("shop_coupons_custom") SHOP_COUPONS_CUSTOM
}
