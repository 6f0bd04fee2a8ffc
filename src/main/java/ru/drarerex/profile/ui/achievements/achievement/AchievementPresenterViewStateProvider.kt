/*
 * Supplies the Moxy view state that replays AchievementPresenter commands to
 * IAchievementDialogFragment.
 */
package ru.drarerex.profile.ui.achievements.achievement

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AchievementPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAchievementDialogFragment$$State`()
    }

}
