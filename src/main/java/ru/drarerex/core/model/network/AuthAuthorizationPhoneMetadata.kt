/*
 * Carries an optional title and phone string, both possibly null.
 */
package ru.drarerex.core.model.network

data class AuthAuthorizationPhoneMetadata(
    val title: String?,
    val phone: String?
)
