/*
 * Holds a profile's uid and phone, with optional name and email.
 */
package ru.drarerex.core.model.network

data class AttributesProfile(
    val uid: String,
    val phone: String,
    val name: String?,
    val email: String?,
)
