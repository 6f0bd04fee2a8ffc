/*
 * One-off events for the fragment; the only case forwards a main navigation request.
 */
package ru.drarerex.profile.ui.quests

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class QuestsSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : QuestsSideEffect()
}
