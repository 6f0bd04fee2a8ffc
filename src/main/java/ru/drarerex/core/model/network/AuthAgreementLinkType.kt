package ru.drarerex.core.model.network

import com.google.gson.annotations.SerializedName

enum class AuthAgreementLinkType {
    /**
     * Each constant is tagged with a lowercase SerializedName string.
     */
    @SerializedName("page")
    PAGE,

    @SerializedName("url")
    URL,

    @SerializedName("pdf")
    PDF,
}
