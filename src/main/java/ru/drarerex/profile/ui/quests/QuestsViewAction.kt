/*
 * Inputs the fragment sends to the view model: screen start, retry, and a tapped quest stage.
 */
package ru.drarerex.profile.ui.quests

import ru.drarerex.core.model.network.GameQuestNew

sealed class QuestsViewAction {
    data object OnScreenInit : QuestsViewAction()
    data object OnRetryClick : QuestsViewAction()
    data class OnQuestStageClick(val quest: GameQuestNew) : QuestsViewAction()
}
