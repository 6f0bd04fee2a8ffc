/*
 * A single nullable text value, with a flag that marks it read-only.
 */
package ru.drarerex.core.model.network

data class ProfileField(
    val readonly: Boolean,
    val value: String?,
)
