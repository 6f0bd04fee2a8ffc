/*
 * Wraps one nullable SaveTimeDelivery, so a response may carry no delivery.
 */
package ru.drarerex.core.model.network

data class SaveTimeDeliveryResponse(
    val delivery: SaveTimeDelivery?
)
