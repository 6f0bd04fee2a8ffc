/*
 * Groups display fields in which every one is nullable, and in which amount and bonuses are kept
 * as strings rather than numbers.
 */
package ru.drarerex.core.model.network

data class MonetaDetails(
    val title: String?,
    val name: String?,
    val image: String?,
    val message: Message?,
    val phone: String?,
    val amount: String?,
    val bonuses: String?,
    val note: String?,
    val agreement: MonetaAgreement?,
    val available: Boolean?,
    val btnLabel: String?,
)
