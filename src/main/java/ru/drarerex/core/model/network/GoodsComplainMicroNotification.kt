/*
 * Complaint reply that carries a MicroNotification in its microalert property.
 */
package ru.drarerex.core.model.network

data class GoodsComplainMicroNotification(
    val microalert: MicroNotification?,
)
