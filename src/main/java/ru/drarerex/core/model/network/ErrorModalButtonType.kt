/*
 * Button actions that Gson reads from the snake_case strings given in SerializedName.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * Gson turns a JSON string matching no annotated name into null rather than failing.
 */
enum class ErrorModalButtonType {

    @SerializedName("cheque_form")
    CHEQUE_FORM,

    @SerializedName("scanner")
    SCANNER,

    @SerializedName("close")
    CLOSE,

    @SerializedName("savetime_delivery_address")
    SAVE_TIME_DELIVERY_ADDRESS,

    /**
     * The JSON value says cart, not basket.
     */
    @SerializedName("savetime_cart_refresh")
    SAVE_TIME_BASKET_REFRESH,

    @SerializedName("shop_orders_section")
    SHOP_ORDERS_SECTION
}
