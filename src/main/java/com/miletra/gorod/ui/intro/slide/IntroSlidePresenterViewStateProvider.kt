/*
 * Gives Moxy a new IIntroSlideFragment view state for IntroSlidePresenter on every request.
 */
package com.miletra.gorod.ui.intro.slide

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `IntroSlidePresenter$$ViewStateProvider`() : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IIntroSlideFragment$$State`()
    }

}
