/*
 * Writes each emitted avatar into the home screen state's user data.
 */
package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax

internal class AvatarCollector(private val intent: Syntax<HomeScreenState, HomeSideEffect>) :
    FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        intent.reduce {
            // Null userData stays null; a null avatar is stored as an empty string.
            state.copy(
                userData = state.userData?.copy(avatar = value.orEmpty())
            )
        }
    }
}
