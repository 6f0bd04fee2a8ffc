/*
 * Holds one contact as an id, display name and phone number, all non-null strings.
 */
package ru.drarerex.core.model.entity

data class Contact(
    val id: String,
    val displayName: String,
    val phoneNumber: String,
)
