/*
 * Carries three required text values: a title, a subtitle and a note.
 */
package ru.drarerex.core.model.network

data class ProfileEditPhoneMetadata(
    val title: String,
    val subtitle: String,
    val note: String,
)
