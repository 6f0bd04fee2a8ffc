/*
 * Declares the dashboard screen's view contract. Metadata and loading state have no annotation
 * and, as the state shows, keep only their latest call. Navigation runs once, and block refreshes
 * are skipped when no view is attached.
 */
package ru.drarerex.goods.ui.dashboard

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip

import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.CashbackDashboard
import ru.drarerex.goods.model.DashboardItem

interface IDashboardFragment : MvpView {

    fun showMetadata(
        dashboard: CashbackDashboard,
        items: List<DashboardItem>
    )

    fun showMetadataLoadingState(loadingState: LoadingState, errorMessage: String?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @Skip
    fun showBlockChanged(position: Int)
}
