/*
 * Gson maps the JSON strings "start" and "cancel" onto these button kinds.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SubscriptionButtonType {
    @SerializedName("start")
    START,

    @SerializedName("cancel")
    CANCEL,
}
