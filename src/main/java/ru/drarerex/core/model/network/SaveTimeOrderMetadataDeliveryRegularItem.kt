/*
 * Named group of regular delivery slots; its options list may be null.
 */
package ru.drarerex.core.model.network

data class SaveTimeOrderMetadataDeliveryRegularItem(
    val name: String?,
    val options: List<SaveTimeOrderMetadataDeliveryRegular>?,
)
