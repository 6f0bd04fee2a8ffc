/*
 * Holds what the notifications screen draws: the ScreenState, the loaded notifications, an unread
 * flag and a refresh flag. Only screenState lacks a default.
 */
package ru.drarerex.profile.ui.events.notifications

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.NotificationResponse

data class NotificationsScreenState(
    val screenState: ScreenState,
    val items: List<NotificationResponse> = listOf(),
    val hasUnreadNotification: Boolean = false,
    val isRefreshing: Boolean = false,
)
