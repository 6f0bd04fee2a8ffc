/*
 * Immutable state drawn by AchievementsScreen: both lists default to empty, the modal starts
 * hidden with no achievement id, and initialTabIndex defaults to null.
 */
package ru.drarerex.profile.ui.achievements

import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameAchievement

data class AchievementsScreenState(
    val screenState: ScreenState,

    val allAchievements: List<GameAchievement> = emptyList(),
    val achievedAchievements: List<GameAchievement> = emptyList(),
    val achievementModal: ModalData<Long?> = ModalData(null, ModalState.HIDDEN),
    val initialTabIndex: Int? = null
)
