/*
 * A nullable email value with separate confirmed and read-only flags.
 */
package ru.drarerex.core.model.network

data class ProfileFieldEmail(
    val confirmed: Boolean,
    val readonly: Boolean,
    val value: String?,
)
