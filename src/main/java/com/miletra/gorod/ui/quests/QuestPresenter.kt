/*
 * Drives the quest list screen. On creation it starts the account request and the quest-groups
 * request side by side. The account result decides whether the early-access block shows, and the
 * groups go to the view. Errors from either request go through handleError, which sends
 * unauthorized users to the introduction and otherwise shows a message. The group id from the
 * extras is kept until the view, after showing quests, asks to scroll to it.
 */
package com.miletra.gorod.ui.quests

import android.os.Bundle

import com.miletra.gorod.ui.quests.modal.QuestInfoDialogFragment

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.exceptions.UnauthorizedException
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.GameQuest
import ru.drarerex.core.model.network.GameQuestGroups
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class QuestPresenter(
    private val questRepository: IQuestRepository,
    private val profileRepository: IProfileRepository
) : BasePresenter<IQuestFragment>() {
    private var groupId: Long? = null

    override fun onCreate(mView: IQuestFragment?) {
        super.onCreate(mView)
        loadAccount()
        loadQuests()
    }

    override fun onExtras(extras: Bundle?) {
        super.onExtras(extras)
        // A null bundle leaves null, while a bundle without the key yields 0, the Bundle.getLong
        // default.
        groupId = extras?.getLong("quest_group_id")
    }

    private fun loadAccount() {
        profileRepository.getAccount()
            .observeOnMainThread()
            .subscribe(
                { account: AccountResponse -> mView?.updateAccessDeniedVisible(account.onboardingCompleted != true) },
                { throwable: Throwable -> this.handleError(throwable) }
            )
            .putIn(disposables)
    }

    private fun loadQuests() {
        // Progress is shown before the request, and showQuests and showError both hide it again.
        mView?.showProgress()
        questRepository.getQuests()
            .map { obj: GameQuestGroups -> obj.groups }
            .observeOnMainThread()
            .subscribe(
                { items -> mView?.showQuests(items!!) },
                { throwable: Throwable -> this.handleError(throwable) }
            )
            .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // This check comes first, so it takes precedence over the ClientException branch if an
        // exception is both.
        if (throwable is UnauthorizedException) {
            mView?.openIntroduction()
        } else if (throwable is ClientException) {
            mView?.showError(throwable.message)
        } else {
            // A null message makes the view fall back to its generic connection error text.
            mView?.showError(null)
        }
    }

    /**
     * The view calls this after setting adapter data, so the position lookup sees the loaded
     * groups.
     */
    fun scrollToGroup() {
        mView?.scrollToGroup(groupId)
    }

    fun processQuestClick(quest: GameQuest) {
        mView?.showDialogFragment(QuestInfoDialogFragment.newInstance(quest))
    }
}
