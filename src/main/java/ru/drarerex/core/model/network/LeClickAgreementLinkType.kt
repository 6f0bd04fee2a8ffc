/*
 * Agreement link kinds, where Gson reads the JSON string "page" as PAGE.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class LeClickAgreementLinkType {
    @SerializedName("page")
    PAGE
}
