package ru.drarerex.home.ui.home

import dw.g_2
import n30.e_2

internal class UnreadNotificationsCollector(private val intent: e_2<HomeScreenState, HomeSideEffect>) :
    g_2<Boolean> {
    override suspend fun emit(value: Boolean) {
        intent.d {
            // The flag is set on the state directly, so it applies even when userData is null.
            it.a().copy(
                hasUnreadNotifications = value
            )
        }
    }
}
