/*
 * Supplies the view state object that records and replays commands for this presenter's views.
 */
package ru.drarerex.onboarding.ui.partner_how_to

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PartnerHowToPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState() : MvpViewState<out MvpView> = `IPartnerHowToFragment$$State`()
}
