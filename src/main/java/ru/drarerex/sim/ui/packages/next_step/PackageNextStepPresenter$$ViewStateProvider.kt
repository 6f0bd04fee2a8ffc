/*
 * Gives Moxy a new IPackageNextStepDialogFragment$$State each time the next-step presenter asks
 * for a view state.
 */
package ru.drarerex.sim.ui.packages.next_step

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `PackageNextStepPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IPackageNextStepDialogFragment$$State`()
    }
}
