/*
 * Holds three nullable text fields: a title, a subtitle and a switch label.
 */
package ru.drarerex.core.model.network

data class TroikaReplenishPaymentMethodModalData(
    val title: String?,
    val subtitle: String?,
    val switchLabel: String?,
)
