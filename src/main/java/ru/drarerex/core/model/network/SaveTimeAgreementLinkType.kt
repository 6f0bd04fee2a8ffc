/*
 * Lists link kinds, and Gson maps the JSON value page to PAGE.
 */
package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class SaveTimeAgreementLinkType {
    @SerializedName("page")
    PAGE
}
