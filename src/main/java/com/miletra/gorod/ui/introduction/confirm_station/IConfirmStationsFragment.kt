/*
 * View contract for the station confirmation screen: the presenter sets up the header, fills or
 * clears a field and the suggestion list, places the cursor, shows or hides next, hides the
 * keyboard and moves on after confirmation.
 */
package com.miletra.gorod.ui.introduction.confirm_station

import com.miletra.gorod.widgets.CallableView

import ru.drarerex.core.model.StationFieldType
import ru.drarerex.core.model.entity.Station
import ru.drarerex.core_ui.ui.base.BaseView

interface IConfirmStationsFragment : BaseView, CallableView {
    fun bind(screenNumber: Int, isSkippable: Boolean, brief: String?)
    fun showNextScreen()
    fun updateStation(type: StationFieldType, stationName: String)
    fun updateStationChoices(items: List<Station>)
    fun clearStationChoices()

    fun setInputSelection(type: StationFieldType, length: Int)
    fun updateNextVisibility(isVisible: Boolean)

    fun hideKeyBoard()
}
