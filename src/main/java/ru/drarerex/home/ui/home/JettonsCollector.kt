package ru.drarerex.home.ui.home

import dw.g_2
import n30.e_2
import ru.drarerex.core_ui.utils.formatToDelimiter

internal class JettonsCollector(private val intent: e_2<HomeScreenState, HomeSideEffect>) :
    g_2<Int> {
    override suspend fun emit(value: Int) {
        intent.d {
            // The count goes into raffleParticipationCount as formatted text; it is ignored while
            // userData is null.
            it.a().copy(
                userData = it.a().userData?.copy(raffleParticipationCount = value.formatToDelimiter())
            )
        }
    }
}
