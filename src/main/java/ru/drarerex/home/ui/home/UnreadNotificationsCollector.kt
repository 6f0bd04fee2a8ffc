/*
 * Copies each emitted flag into the state's hasUnreadNotifications, replacing the previous value
 * and changing nothing else.
 */
package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

internal class UnreadNotificationsCollector(private val intent: Syntax<HomeScreenState, HomeSideEffect>) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        intent.reduce {
            state.copy(
                hasUnreadNotifications = value
            )
        }
    }
}
