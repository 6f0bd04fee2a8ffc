/*
 * Moxy view contract for the partner-info dialog: trade-point data persists as state, while
 * dialing, route opening and fragment showing each run once.
 */
package ru.drarerex.offers.ui.partner_info

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.MapTradePoint

interface IPartnerInfoDialogFragment : MvpView {

    fun showData(tradePoint: MapTradePoint)

    @OneExecution
    fun openDial(phone: String?)

    @OneExecution
    fun openRouteMap(latitude: Double?, longitude: Double?)

    @OneExecution
    fun showFragment(fragment: Fragment)
}
