/*
 * Plain data holder pairing optional shop info with an optional menu list.
 */
package ru.drarerex.core.model.network

data class ShopMetadata(
    val shop: ShopMetadataInfo?,
    val menu: List<ShopMetadataMenuItem>?
)
