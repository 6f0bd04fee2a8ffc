/*
 * Loads a single achievement by achievementId on first view attach. It passes the result, or the
 * error message, to the dialog.
 */
package ru.drarerex.profile.ui.achievements.achievement

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class AchievementPresenter(
    private val questRepository: IQuestRepository
) : BaseMvpPresenter<IAchievementDialogFragment>() {

    /**
     * Must be set before the first view attach. If it is still null then, nothing is requested and
     * the dialog stays empty, and changing it later does not reload.
     */
    var achievementId: Long? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    private fun loadData() {
        achievementId?.let {
            questRepository
                .getAchievement(it)
                .observeOnMainThread()
                .subscribe(
                    { achievement ->
                        viewState.showAchievement(achievement)
                    },
                    { error ->
                        handleError(error)
                    }
                ).putIn(disposables)
        }
    }

    private fun handleError(error: Throwable) {
        viewState.showError(
            if (error is ClientException) error.message else null
        )
    }

}
