/*
 * Callbacks the quest presenter calls on its screen for progress, loaded groups, dialogs, the
 * sign-in redirect, early-access visibility, errors and scrolling.
 */
package com.miletra.gorod.ui.quests

import androidx.fragment.app.DialogFragment

import ru.drarerex.core.model.network.GameQuestGroup
import ru.drarerex.core_ui.ui.base.BaseView

interface IQuestFragment : BaseView {
    fun showProgress()
    fun showQuests(groups: List<GameQuestGroup>)
    fun showDialogFragment(dialogFragment: DialogFragment)
    fun openIntroduction()
    fun updateAccessDeniedVisible(visible: Boolean)
    /**
     * A null message leaves the text to the implementation, which QuestsFragment replaces with its
     * connection error string.
     */
    fun showError(message: String?)
    fun scrollToGroup(groupId: Long?)
}
