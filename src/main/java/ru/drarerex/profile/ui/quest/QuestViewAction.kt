/*
 * Events for the quest screen: initial load, retry, and the action click.
 */
package ru.drarerex.profile.ui.quest

sealed class QuestViewAction {
    data object OnScreenInit : QuestViewAction()
    data object OnRetryClick : QuestViewAction()
    data object OnActionClick : QuestViewAction()
}
