/*
 * Holds the order metadata read from the network: cart id, delivery, goods change, price and
 * placeholders, each nullable.
 */
package ru.drarerex.core.model.network

data class SaveTimeOrderMetadata(
    val cartId: Long?,
    val delivery: SaveTimeOrderMetadataDelivery?,
    val goodsChange: SaveTimeOrderMetadataGoodsChange?,
    val price: SaveTimePrice?,
    val placeholders: SaveTimeMetadataPlaceHolder?,
)
