/*
 * Declares the commands a restaurants screen accepts from its presenter, with Moxy strategies
 * deciding which are replayed to a newly attached view.
 */
package ru.drarerex.le_click.ui.restaurants

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickCategory
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.core.model.network.LeClickRestaurant

/**
 * Unannotated methods use add-to-end-single, as IRestaurantsFragment$$State shows. Only the latest
 * call of each is kept and replayed to a reattached view.
 */
interface IRestaurantsFragment : MvpView {

    /**
     * One-execution: an error queued while detached is shown once on attach and is not shown again
     * after a later reattach.
     */
    @OneExecution
    fun showError(message: String?)

    fun showCategory(category: LeClickCategory?)

    fun showRestaurants(
        restaurants: List<LeClickRestaurant>,
        isReload: Boolean,
        emptyData: LeClickEmptyData?
    )

    fun showFiltersCount(count: Int)

    fun showQueryClearAvailability(isAvailable: Boolean)

    fun showSearchCancelAvailablity(isAvailable: Boolean)

    @OneExecution
    fun cancelSearch()

    @OneExecution
    fun showDialog(dialog: DialogFragment)

    /**
     * Navigation, dialogs and search cancel are one-execution too, so recreating the view does not
     * repeat them.
     */
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}
