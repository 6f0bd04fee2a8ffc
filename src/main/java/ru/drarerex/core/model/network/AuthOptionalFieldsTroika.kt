/*
 * Wraps a single non-null string value and has no other fields.
 */
package ru.drarerex.core.model.network

data class AuthOptionalFieldsTroika(
    val value: String
)
