/*
 * Gives Moxy an IYoutubeActivity$$State as the view state for YoutubePresenter.
 */
package ru.drarerex.home.ui.youtube

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `YoutubePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IYoutubeActivity$$State`()
    }
}
