/*
 * Holds nullable title, subtitle, phone details and button label text, so any of them may be
 * absent.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesPhoneMetadata(
    val title: String?,
    val subtitle: String?,
    val phone: ExpiringBonusesPhone?,
    val btnLabel: String?,
)
