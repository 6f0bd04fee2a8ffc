/*
 * Combines account, user and game data with an unread-notifications flag.
 */
package ru.drarerex.core.model.network

data class ProfileMain(
    val hasUnreadNotifications: Boolean,
    val account: ProfileAccount,
    val user: ProfileUser,
    val game: ProfileGame
)
