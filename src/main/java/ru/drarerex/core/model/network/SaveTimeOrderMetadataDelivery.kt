/*
 * Delivery section of the order metadata: address, express option, a non-null list of regular
 * groups, and the current choice.
 */
package ru.drarerex.core.model.network

data class SaveTimeOrderMetadataDelivery(
    val address: String?,
    val express: SaveTimeOptions?,
    val regular: List<SaveTimeOrderMetadataDeliveryRegularItem>,
    val current: SaveTimeOrderMetadataDeliveryRegular?,
)
