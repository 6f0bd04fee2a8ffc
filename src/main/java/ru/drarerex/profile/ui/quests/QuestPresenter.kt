/*
 * Drives the quests screen: on the first view attach it subscribes to the account and to the quest
 * list, and turns each result into view-state calls. It also forwards quest clicks and group
 * scrolling to the view.
 */
package ru.drarerex.profile.ui.quests

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.ui.quests.modal.QuestInfoDialogFragment

class QuestPresenter(
    private val questRepository: IQuestRepository,
    private val profileRepository: IProfileRepository,
) : BaseMvpPresenter<IQuestFragment>() {
    /**
     * Target group for scrollToGroup. It is set from outside, and a null value is passed to the
     * view unchanged.
     */
    var groupId: Long? = null

    private fun handleError(throwable: Throwable) {
        // Only a ClientException contributes its message; any other throwable still triggers
        // showError, but with null.
        viewState.showError((throwable as? ClientException)?.message)
    }

    private fun loadAccount() {
        profileRepository.account
            .observeOnMainThread()
            .subscribe(
                {
                    // Both false and null count as not onboarded, so the access-denied state shows
                    // unless the flag is exactly true.
                    viewState.updateAccessDeniedVisible(it.onboardingCompleted != true)
                },
                {
                    handleError(it)
                }
            )
            .putIn(disposables)
    }

    private fun loadQuests() {
        questRepository.quests
            .map { it.groups }
            .observeOnMainThread()
            .subscribe(
                {
                    viewState.showQuests(it)
                },
                {
                    handleError(it)
                }
            )
            .putIn(disposables)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadAccount()
        loadQuests()
    }

    fun processQuestClick(it: GameQuest) {
        viewState.showDialogFragment(QuestInfoDialogFragment.newInstance(it))
    }

    fun scrollToGroup() {
        viewState.scrollToGroup(groupId)
    }
}
