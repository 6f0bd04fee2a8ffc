/*
 * Forwards each player state update into the view model as an Orbit intent that writes it into
 * screen state.
 */
package ru.drarerex.home.ui.home

import kotlinx.coroutines.flow.FlowCollector
import ru.drarerex.core.managers.ZharaFmPlayerState

internal class ZharaFmPlayerCollector(
    private val model: HomeViewModel,
) : FlowCollector<ZharaFmPlayerState> {

    override suspend fun emit(value: ZharaFmPlayerState) {
        model.intent { reduceZharaFmState(value) }
    }
}
