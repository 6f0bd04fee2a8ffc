/*
 * Pairs a status name with its type from HomeWalletStatusType.
 */
package ru.drarerex.core.model.network

data class HomeWalletStatus(
    val name: String,
    val type: HomeWalletStatusType,
)
