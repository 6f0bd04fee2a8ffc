/*
 * Contract through which the presenter fills the sheet with a map point and starts dialling or
 * routing.
 */
package ru.drarerex.market.ui.map.product_info

import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.ui.base.BaseView

interface IProductInfoDialogFragment : BaseView {

    fun bindView(mapPoint: MapPoint)
    fun openDeal(phone: String)
    fun openRouteMap(latitude: Double?, longitude: Double?)
}
