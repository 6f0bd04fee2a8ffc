/*
 * Pairs a nullable key with a nullable Link, so either one may be absent.
 */
package ru.drarerex.core.model.network

data class MonetaLink(
    val key: String?,
    val link: Link?,
)
