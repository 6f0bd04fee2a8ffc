/*
 * Gives Moxy a new ISupportChooserDialogFragment$$State as the view state for
 * SupportChooserPresenter.
 */
package ru.drarerex.other.ui.support_chooser

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportChooserPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISupportChooserDialogFragment$$State`()
    }
}
