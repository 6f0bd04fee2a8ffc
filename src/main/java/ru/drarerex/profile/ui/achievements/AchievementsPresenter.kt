/*
 * Loads the achievements list once, on first view attach, and gives it to the view. Errors are
 * shown with the ClientException message, or null for any other failure. Tapping an achievement
 * opens its detail dialog, keyed by the achievement's id.
 */
package ru.drarerex.profile.ui.achievements

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.profile.ui.achievements.achievement.AchievementDialogFragment

class AchievementsPresenter(
    private val questRepository: IQuestRepository
) : BaseMvpPresenter<IAchievementsFragment>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The list is requested only here, so a failed load stays failed until the presenter is
        // created again.
        loadAchievements()
    }

    private fun loadAchievements() {
        questRepository
            .getAchievements()
            .observeOnMainThread()
            .subscribe(
                {
                    viewState.showAchievements(it)
                },
                {
                    handleError(it)
                }
            ).putIn(disposables)
    }

    private fun handleError(error: Throwable) {
        viewState.showError(
            if (error is ClientException) error.message else null
        )
    }

    fun openAchievement(achievement: GameAchievement) {
        // An achievement with a null id opens nothing. Otherwise the id is turned into a Long for
        // the dialog argument.
        achievement.id?.let {
            viewState.showDialogFragment(
                AchievementDialogFragment.newInstance(
                    achievementId = it.toLong()
                )
            )
        }
    }

}
