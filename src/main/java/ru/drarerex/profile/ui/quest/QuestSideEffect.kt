/*
 * One-off effects for the quest screen; the only case carries a MainNavigationAction.
 */
package ru.drarerex.profile.ui.quest

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class QuestSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : QuestSideEffect()
}
