/*
 * Holds a cashback title and its value, both kept as strings rather than numbers.
 */
package ru.drarerex.core.model.network

data class BonusPlusPartnerCashback(
    val title: String,
    val value: String
)
