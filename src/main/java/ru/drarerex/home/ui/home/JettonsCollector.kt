/*
 * Writes each emitted jetton balance, passed through formatToDelimiter, into the home screen
 * state's user data.
 */
package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core_ui.utils.formatToDelimiter

internal class JettonsCollector(private val intent: Syntax<HomeScreenState, HomeSideEffect>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        intent.reduce {
            // While userData is null, the state's userData stays null.
            state.copy(
                userData = state.userData?.copy(jettonBalance = value.formatToDelimiter())
            )
        }
    }
}
