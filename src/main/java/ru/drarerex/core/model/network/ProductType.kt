/*
 * Kinds of product; Gson matches each constant by its SerializedName string, so
 * AUTO_RECHARGE_TO_PHONE comes from auto_recharge_phone and SAVE_TIME from savetime.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class ProductType {
    @SerializedName("simple")
    SIMPLE,
    @SerializedName("coupon")
    COUPON,
    @SerializedName("auto_recharge_phone")
    AUTO_RECHARGE_TO_PHONE,
    @SerializedName("application")
    APPLICATION,
    @SerializedName("savetime")
    SAVE_TIME,
    @SerializedName("leclick")
    LE_CLICK,
}
