/*
 * Plain data holder for a shop's optional title string.
 */
package ru.drarerex.core.model.network

data class ShopMetadataInfo(
    val title: String?
)
