/*
 * Declares the commands the le_click presenter sends to its screen through Moxy: list updates with
 * an optional empty state, the filter count, search field states, navigation, errors and dialogs.
 */
package ru.drarerex.le_click.ui.le_click

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickEmptyData
import ru.drarerex.le_click.model.LeClickItem

interface ILeClickFragment : MvpView {

    fun showItems(
        items: List<LeClickItem>,
        isReload: Boolean,
        emptyData: LeClickEmptyData?
    )

    /**
     * Commands marked OneExecution run once and are not replayed when a view reattaches.
     */
    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    fun showFiltersCount(count: Int)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showItemChanged(position: Int)

    @OneExecution
    fun cancelSearch()

    fun showQueryClearAvailability(isAvailable: Boolean)

    fun showSearchCancelAvailablity(isAvailable: Boolean)

    @OneExecution
    fun showDialog(dialog: DialogFragment)
}
