package ru.drarerex.profile.ui.region_change

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegionChangePresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Gives Moxy the IRegionChangeDialogFragment state that holds this presenter's view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IRegionChangeDialogFragment$$State`()
    }
}
