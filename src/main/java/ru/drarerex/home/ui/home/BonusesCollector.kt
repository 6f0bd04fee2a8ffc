package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core_ui.utils.formatToDelimiter

internal class BonusesCollector(private val intent: Syntax<HomeScreenState, HomeSideEffect>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        intent.reduce {
            // The bonus count is stored as formatted text; it is ignored while userData is null.
            it.state.copy(
                userData = it.state.userData?.copy(bonusCount = value.formatToDelimiter())
            )
        }
    }
}
