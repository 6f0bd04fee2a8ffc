/*
 * Holds an optional name and body, and either may be null.
 */
package ru.drarerex.core.model.network

data class GoodsSearchEmpty(
    val name: String?,
    val body: String?
)
