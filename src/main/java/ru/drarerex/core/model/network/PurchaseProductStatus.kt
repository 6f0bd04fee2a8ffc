package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/** The state of a paid product's purchase, as the purchase check answers it. */
enum class PurchaseProductStatus {
    @SerializedName("success")
    SUCCESS,
    @SerializedName("failed")
    FAILED,
    @SerializedName("in_progress")
    IN_PROGRESS
}
