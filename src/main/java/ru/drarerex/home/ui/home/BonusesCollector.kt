package ru.drarerex.home.ui.home

import dw.g_2
import n30.e_2
import ru.drarerex.core_ui.utils.formatToDelimiter

internal class BonusesCollector(private val intent: e_2<HomeScreenState, HomeSideEffect>) :
    g_2<Int> {
    override suspend fun emit(value: Int) {
        intent.d {
            // The bonus count is stored as formatted text; it is ignored while userData is null.
            it.a().copy(
                userData = it.a().userData?.copy(bonusCount = value.formatToDelimiter())
            )
        }
    }
}
