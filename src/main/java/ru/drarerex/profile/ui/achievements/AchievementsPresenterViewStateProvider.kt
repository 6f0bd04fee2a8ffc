/*
 * Supplies the Moxy view state that replays AchievementsPresenter commands to
 * IAchievementsFragment.
 */
package ru.drarerex.profile.ui.achievements

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AchievementsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IAchievementsFragment$$State`()
    }

}
