/*
 * Holds an optional URL together with an optional display name for that link.
 */
package ru.drarerex.core.model.network

data class AdvLink(
    val url: String?,
    val name: String?,
)
