/*
 * Holds a metro map's hash and url, and both are non-null.
 */
package ru.drarerex.core.model.network

data class MetroMapData(
    val hash: String,
    val url: String,
)
