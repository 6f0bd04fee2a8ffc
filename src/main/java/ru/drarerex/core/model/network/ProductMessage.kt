/*
 * Holds a message's name, body, importance flag and image; all nullable.
 */
package ru.drarerex.core.model.network

data class ProductMessage(
    val name: String?,
    val body: String?,
    val important: Boolean?,
    val image: String?,
)
