/*
 * Pairs an optional string key with an optional Link.
 */
package ru.drarerex.core.model.network

data class SimLinks(
    val key: String?,
    val link: Link?,
)
