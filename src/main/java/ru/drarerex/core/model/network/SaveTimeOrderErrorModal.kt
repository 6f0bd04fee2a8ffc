/*
 * Carries nullable title, body and icon text for an order error.
 */
package ru.drarerex.core.model.network

data class SaveTimeOrderErrorModal(
    val title: String?,
    val body: String?,
    val icon: String?
)
