package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.Syntax
import ru.drarerex.core_ui.utils.formatToDelimiter

internal class JettonsCollector(private val intent: Syntax<HomeScreenState, HomeSideEffect>) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        intent.reduce {
            // The count goes into raffleParticipationCount as formatted text; it is ignored while
            // userData is null.
            it.state.copy(
                userData = it.state.userData?.copy(raffleParticipationCount = value.formatToDelimiter())
            )
        }
    }
}
