/*
 * Maps a HomeDashboard to a pair of home items and a more-to-load flag, using the presenter's
 * toItems.
 */
package ru.drarerex.home.ui.home

import kotlin.jvm.internal.Lambda
import ru.drarerex.core.model.network.HomeDashboard
import ru.drarerex.home.model.HomeItem

private class DashboardToItemsMapper(private val presenter: HomePresenter) :
    Lambda<Pair<List<HomeItem>, Boolean>>(1),
    Function1<HomeDashboard, Pair<List<HomeItem>, Boolean>> {

    override fun invoke(dashboard: HomeDashboard): Pair<List<HomeItem>, Boolean> {
        // Null blocks give an empty list; a hasMore of null or true yields true, and only false
        // yields false.
        return (dashboard.blocks?.let { presenter.toItems(it) } ?: emptyList()) to (dashboard.hasMore != false)
    }

}
