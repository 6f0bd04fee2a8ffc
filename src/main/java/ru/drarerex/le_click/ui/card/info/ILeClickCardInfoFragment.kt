/*
 * Declares what the restaurant info screen can be told to do; the annotations choose each call's
 * view-state strategy. Unannotated methods present data, schedule and location, and are replayed
 * as latest state. `OneExecution` methods are one-shot actions. `Skip` methods are lost if no view
 * is attached.
 */
package ru.drarerex.le_click.ui.card.info

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.LeClickRestaurantDetails

interface ILeClickCardInfoFragment : MvpView {

    fun showData(details: LeClickRestaurantDetails)

    fun showSchedule(scheduleIsOpen: Boolean, scheduleText: String?)

    fun showRestaurantGeo(address: String, geo: Double)

    @OneExecution
    fun openPhone(phone: String?)

    @OneExecution
    fun openSite(url: String?)

    /**
     * A replayed toggle would flip the text again, and `Skip` never replays it.
     */
    @Skip
    fun toggleExpandableTextView()

    @Skip
    fun showError(message: String?)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)

    @OneExecution
    fun requestLocationPermission()

    @OneExecution
    fun showLocationStateDialog()

    @OneExecution
    fun openLocationSettings()

    @OneExecution
    fun openMap(latitude: Double?, longitude: Double?)

    @OneExecution
    fun showDialog(dialog: DialogFragment)
}
