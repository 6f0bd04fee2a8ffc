/*
 * Wraps a single nullable MicroNotification under the microalert property.
 */
package ru.drarerex.core.model.network

data class LeClickComplainMicroNotification(
    val microalert: MicroNotification?,
)
