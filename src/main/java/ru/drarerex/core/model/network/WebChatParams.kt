/*
 * Holds an event string and optional options for a web-chat request.
 */
package ru.drarerex.core.model.network

data class WebChatParams(
    val event: String?,
    val options: WebChatParamsOptions?
)
