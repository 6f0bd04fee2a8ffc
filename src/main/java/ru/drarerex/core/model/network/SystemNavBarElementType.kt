/*
 * Lists the kinds of navigation bar entry. Gson uses @SerializedName to map the lower-case JSON
 * names to constants, for example "services_showcase" to SERVICE_SHOWCASE.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SystemNavBarElementType {

    @SerializedName("dashboard")
    DASHBOARD,

    @SerializedName("scanner")
    SCANNER,

    @SerializedName("chat")
    CHAT,

    @SerializedName("cashback")
    CASHBACK,

    @SerializedName("services_showcase")
    SERVICE_SHOWCASE,

    @SerializedName("facilities")
    FACILITIES,

    @SerializedName("bonus_plus")
    BONUS_PLUS,

    @SerializedName("profile_avatar")
    PROFILE_AVATAR,

    @SerializedName("search")
    SEARCH
}
