/*
 * Immutable snapshot of the avatar tab's display data: only the screen status must be supplied,
 * and every other field starts empty or hidden, so a state can be built early and later changed
 * through copy.
 */
package ru.drarerex.profile.ui.profile.tab_avatar

import ru.drarerex.core.model.entity.ModalData
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameQuestGroupNew
import ru.drarerex.core.model.network.ProfileGameLevel
import ru.drarerex.profile.model.AchievementItem

data class TabAvatarScreenState(
    val screenState: ScreenState,
    val coins: String = "",
    val bonuses: String = "",
    val levels: List<ProfileGameLevel> = listOf(),
    val questGroups: List<GameQuestGroupNew> = listOf(),
    val achievements: List<AchievementItem> = listOf(),
    val achievementModal: ModalData<Long?> = ModalData(null, ModalState.HIDDEN),
)
