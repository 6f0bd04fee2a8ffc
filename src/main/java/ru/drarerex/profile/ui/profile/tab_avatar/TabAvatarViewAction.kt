/*
 * User inputs the avatar tab can send: singleton objects for init, section clicks and closing the
 * modal, and data classes that carry the tapped level, quest group or achievement.
 */
package ru.drarerex.profile.ui.profile.tab_avatar

import ru.drarerex.core.model.network.Achievement
import ru.drarerex.core.model.network.GameQuestGroupNew
import ru.drarerex.core.model.network.ProfileGameLevel

sealed class TabAvatarViewAction {
    object OnScreenInit : TabAvatarViewAction()
    object OnQuestsClick : TabAvatarViewAction()
    object OnAchievementsClick : TabAvatarViewAction()
    object OnCompletedAchievementsClick : TabAvatarViewAction()
    object OnAchievementModalDismiss : TabAvatarViewAction()

    /**
     * Holds the whole level object, not just an identifier.
     */
    data class OnLevelBuyClick(val level: ProfileGameLevel) : TabAvatarViewAction()
    data class OnQuestClick(val quest: GameQuestGroupNew) : TabAvatarViewAction()
    data class OnAchievementClick(val achievement: Achievement) : TabAvatarViewAction()

}
