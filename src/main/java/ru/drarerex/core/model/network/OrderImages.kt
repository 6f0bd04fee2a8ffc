/*
 * Holds an order's optional small image string, its only image field.
 */
package ru.drarerex.core.model.network

data class OrderImages(
    val small: String?,
)
