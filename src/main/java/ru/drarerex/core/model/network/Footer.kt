/*
 * Footer entry pairing a nullable FooterType with text and a value.
 */
package ru.drarerex.core.model.network

data class Footer(
    val type: FooterType?,
    val text: String?,
    val value: String?
)
