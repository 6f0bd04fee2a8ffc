/*
 * Lists the opener button kinds, which Gson reads from "modal" and "link".
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class HowToOpenerBtnType {
    @SerializedName("modal") MODAL,
    @SerializedName("link") LINK
}
