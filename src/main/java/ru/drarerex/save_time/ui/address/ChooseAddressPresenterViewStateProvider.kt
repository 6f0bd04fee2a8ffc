/*
 * Gives Moxy a new `IChooseAddressActivity$$State` each time a view state is requested.
 */
package ru.drarerex.save_time.ui.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChooseAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IChooseAddressActivity$$State`()

}
