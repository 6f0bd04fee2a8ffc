/*
 * Loads one achievement by the id taken from the dialog's extras and passes the result, or an
 * error, to the attached view.
 */
package com.miletra.gorod.ui.achievements.achievement

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class AchievementPresenter(
        private val questRepository: IQuestRepository
): BasePresenter<IAchievementDialogFragment>() {

    private var achievementId: Long? = null

    override fun onExtras(extras: Bundle?) {
        // This is null only when extras is null; a Bundle without the key gives 0.
        achievementId = extras?.getLong("achievement_id")
    }

    override fun onCreate(mView: IAchievementDialogFragment?) {
        super.onCreate(mView)
        loadInfo()
    }

    private fun loadInfo() {
        // Without an id, no request is made.
        val achievementId = achievementId ?: return
        // The result arrives on the main thread, and the subscription is held in disposables.
        questRepository.getAchievement(achievementId)
                .observeOnMainThread()
                .subscribe({
                    mView?.showAchievement(it)
                }, this::handleError)
                .putIn(disposables)
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; other failures send null.
        mView?.showError(if (throwable is ClientException) throwable.message else null)
    }
}
