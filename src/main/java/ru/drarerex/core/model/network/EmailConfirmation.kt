/*
 * Wraps one nullable MicroNotification, so callers must handle its absence.
 */
package ru.drarerex.core.model.network

data class EmailConfirmation(
    val microalert: MicroNotification?
)
