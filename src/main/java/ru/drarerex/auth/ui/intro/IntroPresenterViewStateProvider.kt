/*
 * Supplies a fresh IIntroActivity$$State as the view state for IntroPresenter.
 */
package ru.drarerex.auth.ui.intro

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `IntroPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `IIntroActivity$$State`()
}
