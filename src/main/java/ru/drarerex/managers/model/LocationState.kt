/*
 * Immutable value holding two flags, isAllowed and isEnabled.
 */
package ru.drarerex.managers.model

data class LocationState(
    val isAllowed: Boolean,
    val isEnabled: Boolean
)
