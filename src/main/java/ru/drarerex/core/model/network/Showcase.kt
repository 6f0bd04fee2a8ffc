/*
 * Describes a showcase with a non-nullable id and an optional title and web view URL.
 */
package ru.drarerex.core.model.network

data class Showcase(
    val id: Long,
    val title: String?,
    val webviewUrl: String?,
)
