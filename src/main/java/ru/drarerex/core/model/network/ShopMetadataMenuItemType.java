/*
 * Gson enum of shop menu item kinds: dashboard, products or partners.
 */
package ru.drarerex.core.model.network;

import com.google.gson.annotations.SerializedName;

public enum ShopMetadataMenuItemType {
    @SerializedName("dashboard") DASHBOARD,
    @SerializedName("products") PRODUCTS,
    @SerializedName("partners") PARTNERS
}
