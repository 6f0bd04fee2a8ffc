/*
 * Declares the calls the partner-info presenter makes on its view: show a map point, start a call
 * or route, and push a fragment.
 */
package ru.drarerex.offers.ui.partners_map.partner_info

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.ui.base.BaseView

interface IPartnerInfoDialogFragment : BaseView {

    fun bindView(mapPoint: MapPoint)
    fun openDeal(phone: String)
    fun openRouteMap(latitude: Double?, longitude: Double?)
    fun showFragment(fragment: Fragment)
}
