/*
 * Immutable input for QuestScreen: the load status plus quest texts and stages, all defaulting to
 * empty except screenState.
 */
package ru.drarerex.profile.ui.quest

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameCoins
import ru.drarerex.core.model.network.GameQuestNewStage

data class QuestScreenState(
    val screenState: ScreenState,
    val name: String = "",
    val brief: String = "",
    val coins: GameCoins? = null,
    val stages: List<GameQuestNewStage> = emptyList(),
)
