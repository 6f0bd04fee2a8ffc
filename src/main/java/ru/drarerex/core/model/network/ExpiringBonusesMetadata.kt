/*
 * Collects title, alert, name and subtitle text with a status, phone, agreement and one button,
 * every field nullable, so callers must check each before use.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesMetadata(
    val title: String?,
    val alert: String?,
    val status: ExpiringBonusesStatus?,
    val name: String?,
    val subtitle: String?,
    val phone: ExpiringBonusesPhone?,
    val agreement: Agreement?,
    val button: ExpiringBonusesButton?
)
