/*
 * Lists the order item kinds; Gson maps each lowercase JSON string to its constant.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class OrderItemType {
    @SerializedName("status") STATUS,
    @SerializedName("coupon") COUPON,
    @SerializedName("description") DESCRIPTION,
    @SerializedName("rows") ROWS
}
