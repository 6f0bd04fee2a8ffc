/*
 * Account summary holding a bonus count, an optional experience value and an unread-notifications
 * flag; as a plain class it has no data-class equality.
 */
package ru.drarerex.core.model.network

class AccountResponse(
    val availableBonuses: Int,
    val experience: Int?,
    val hasUnreadNotifications: Boolean,
)
