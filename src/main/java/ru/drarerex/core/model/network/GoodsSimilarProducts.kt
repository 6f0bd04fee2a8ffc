/*
 * Groups a nullable title, two banner place strings and a product list.
 */
package ru.drarerex.core.model.network

data class GoodsSimilarProducts(
    val title: String?,
    val topBannerPlace: String?,
    val bottomBannerPlace: String?,
    val elements: List<GoodsListProduct>?
)
