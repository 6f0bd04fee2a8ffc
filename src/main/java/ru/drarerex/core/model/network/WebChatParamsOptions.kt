/*
 * Options wrapper carrying a single nullable id for WebChatParams.
 */
package ru.drarerex.core.model.network

data class WebChatParamsOptions(
    val id: String?
)
