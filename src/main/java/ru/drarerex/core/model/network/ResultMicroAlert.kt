/*
 * Wraps a single non-null MicroNotification under the microalert field.
 */
package ru.drarerex.core.model.network

data class ResultMicroAlert(
    val microalert: MicroNotification,
)
