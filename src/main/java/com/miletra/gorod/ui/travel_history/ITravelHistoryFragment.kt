/*
 * Contract the travel history presenter uses to hand this view a first page, later pages, or an
 * error message.
 */
package com.miletra.gorod.ui.travel_history

import ru.drarerex.core.model.network.TravelHistoryItem
import ru.drarerex.core_ui.ui.base.BaseView

interface ITravelHistoryFragment : BaseView {
    fun onTravelHistoryLoaded(items: ArrayList<TravelHistoryItem>)
    fun addMoreOperations(items: ArrayList<TravelHistoryItem>)
    fun showError(message: String?)
}
