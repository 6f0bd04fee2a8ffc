/*
 * Quests screen state: load status, quest groups and a start index, empty and 0 by default.
 */
package ru.drarerex.profile.ui.quests

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameQuestGroupExpanded

data class QuestsScreenState(
    val screenState: ScreenState,
    val questGroups: List<GameQuestGroupExpanded> = emptyList(),
    val initialIndex: Int = 0,
)
