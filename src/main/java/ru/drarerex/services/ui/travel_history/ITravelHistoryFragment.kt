/*
 * View contract for the travel history screen: the latest list is kept and re-shown on reattach,
 * while an error is shown only once.
 */
package ru.drarerex.services.ui.travel_history

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.services.model.TravelHistoryItem

interface ITravelHistoryFragment : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showData(data: List<TravelHistoryItem>)

    @OneExecution
    fun showError(message: String?)

}
