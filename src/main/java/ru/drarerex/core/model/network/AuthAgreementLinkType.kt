package ru.drarerex.core.model.network

import json.JsonName

enum class AuthAgreementLinkType {
    /**
     * Each constant is tagged with a lowercase JsonName string.
     */
    @JsonName("page")
    PAGE,

    @JsonName("url")
    URL,

    @JsonName("pdf")
    PDF,
}
