/*
 * Wraps a single email string, which is declared non-null.
 */
package ru.drarerex.core.model.network

data class AuthOptionalFieldsEmail(
    val value: String
)
