/*
 * Holds nullable title and body text with a nullable list of ExpiringBonusesButton.
 */
package ru.drarerex.core.model.network

data class ExpiringBonusesConfirmation(
    val title: String?,
    val body: String?,
    val buttons: List<ExpiringBonusesButton>?
)
