package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings are separate from the constant names, so renaming a constant keeps them
 * unchanged.
 */
enum class CouponsHeadingView {
    @SerializedName("partners") PARTNERS,
    @SerializedName("coupons") COUPONS,
}
