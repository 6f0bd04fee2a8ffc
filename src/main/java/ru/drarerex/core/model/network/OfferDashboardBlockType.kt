/*
 * Gson maps the lowercase strings banners, partners and deals onto these constants.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class OfferDashboardBlockType {
    @SerializedName("banners") BANNERS,
    @SerializedName("partners") PARTNERS,
    @SerializedName("deals") DEALS
}
