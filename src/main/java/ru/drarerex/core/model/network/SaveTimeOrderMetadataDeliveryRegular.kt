/*
 * One regular delivery slot; start, end, name and price are mutable, interval is not.
 */
package ru.drarerex.core.model.network

data class SaveTimeOrderMetadataDeliveryRegular(
    var start: String?,
    var end: String?,
    var name: String?,
    val interval: String?,
    var price: String?,
)
