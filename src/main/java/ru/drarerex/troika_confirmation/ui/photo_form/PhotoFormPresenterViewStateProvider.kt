/*
 * Supplies a new `IPhotoFormFragment$$State` as the view state for `PhotoFormPresenter`.
 */
package ru.drarerex.troika_confirmation.ui.photo_form

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PhotoFormPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IPhotoFormFragment$$State`()

}
