/*
 * Pairs a button label with its Link; both may be null.
 */
package ru.drarerex.core.model.network

data class ServicesDashboardButton(
    val label: String?,
    val link: Link?,
)
