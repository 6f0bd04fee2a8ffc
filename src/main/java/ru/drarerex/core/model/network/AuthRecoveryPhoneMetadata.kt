/*
 * Groups nullable title, subtitle and button label text for phone recovery.
 */
package ru.drarerex.core.model.network

data class AuthRecoveryPhoneMetadata(
    val title: String?,
    val subtitle: String?,
    val btnLabel: String?,
)
