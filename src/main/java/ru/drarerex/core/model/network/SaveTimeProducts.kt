/*
 * Groups a titled list of products with a flag telling whether more exist.
 */
package ru.drarerex.core.model.network

data class SaveTimeProducts(
    val title: String?,
    val elements: List<SaveTimeProduct>?,
    val hasMore: Boolean?
)
