/*
 * Names the next binding step, and Gson maps "confirmation" and "refresh" onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class TroikaBindingByNumberNextStepType {
    @SerializedName("confirmation")
    CONFIRMATION,
    @SerializedName("refresh")
    REFRESH,
}
