/*
 * Status levels for expiring bonuses; Gson maps the lowercase JSON strings "success", "warning"
 * and "danger" onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AccountExpiredBonusesType {
    @SerializedName("success")
    SUCCESS,

    @SerializedName("warning")
    WARNING,

    @SerializedName("danger")
    DANGER
}
