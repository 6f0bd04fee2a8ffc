/*
 * Loads achievements from the quest repository when the presenter is created and passes the
 * result, or a ClientException message, to the view. It also turns a tapped achievement into an
 * AchievementDialogFragment keyed by that achievement's id.
 */
package com.miletra.gorod.ui.achievements

import com.miletra.gorod.ui.achievements.achievement.AchievementDialogFragment
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter

class AchievementsPresenter(
    private val questRepository: IQuestRepository
): BasePresenter<IAchievementsFragment>() {

    override fun onCreate(mView: IAchievementsFragment?) {
        super.onCreate(mView)
        loadAchievements()
    }

    private fun loadAchievements() {
        mView?.showProgress()
        // Results arrive on the main thread, and the subscription is kept in the inherited
        // disposables.
        questRepository.getAchievements()
            .observeOnMainThread()
            .subscribe(::onLoadAchievements, ::handleError)
            .putIn(disposables)
    }

    /**
     * The result stays nullable and is passed through unchanged; the view handles a null title or
     * list.
     */
    private fun onLoadAchievements(achievements: GameAchievements?) {
        mView?.showAchievements(achievements)
    }

    private fun handleError(error: Throwable) {
        // Non-client errors send null, so the view shows its generic connection message.
        mView?.showError((error as? ClientException)?.message)
    }

    fun openAchievement(achievement: GameAchievement) {
        // An achievement with a null id opens no dialog.
        achievement.id?.let {
            mView?.showDialogFragment(AchievementDialogFragment.newInstance(it))
        }
    }
}
