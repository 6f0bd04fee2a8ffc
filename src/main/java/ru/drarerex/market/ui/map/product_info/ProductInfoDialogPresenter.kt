/*
 * Holds the map point taken from the sheet's extras, binds it to the view on creation and turns
 * chip taps into dial and route calls.
 */
package ru.drarerex.market.ui.map.product_info

import android.os.Bundle
import android.os.Parcelable
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core_ui.ui.base.BasePresenter

class ProductInfoDialogPresenter() :
    BasePresenter<IProductInfoDialogFragment>() {

    private var mapPoint: MapPoint? = null

    override fun onExtras(extras: Bundle?) {
        extras ?: return
        // A missing key or a value that is not a MapPoint leaves mapPoint null.
        mapPoint = extras.getParcelable<Parcelable>("map_point") as? MapPoint
    }

    override fun onCreate(mView: IProductInfoDialogFragment?) {
        super.onCreate(mView)
        // With no point, nothing is bound.
        val tradePoint = mapPoint ?: return
        mView?.bindView(tradePoint)
    }

    fun callPhone() {
        // Nothing is dialled when there is no phone.
        mapPoint?.phone?.apply {
            mView?.openDeal(this)
        }
    }

    fun route() {
        mView?.openRouteMap(mapPoint?.latitude, mapPoint?.longitude)
    }
}
