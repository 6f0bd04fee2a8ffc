/*
 * A wrapper for the goods cashback categories; elements is nullable, so readers must handle a
 * missing list.
 */
package ru.drarerex.core.model.network

data class GoodsCategories(
    val elements: List<GoodsCategory>?,
)
