/*
 * Commands that the orders presenter sends to its view: loading state, the order list, dialogs and
 * main navigation.
 */
package ru.drarerex.market.ui.orders

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.market.model.OrdersItem

interface IOrdersFragment : MvpView {

    /**
     * OneExecution runs the command once and does not replay it when the view reattaches, so a
     * dialog or navigation step is not repeated.
     */
    @OneExecution
    fun showDialogFragment(fragment: DialogFragment)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    fun showOrdersLoadingState(loadingState: LoadingState, isReload: Boolean, isEmpty: Boolean, errorMessage: String?)

    fun showOrders(items: List<OrdersItem>)

}
