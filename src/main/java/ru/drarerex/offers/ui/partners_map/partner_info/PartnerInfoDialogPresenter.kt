/*
 * Holds the MapPoint taken from the fragment's extras, binds it to the view when created and turns
 * chip or card clicks into view actions. Each action reads only the stored point and skips itself
 * when a needed field is missing.
 */
package ru.drarerex.offers.ui.partners_map.partner_info

import android.os.Bundle
import android.os.Parcelable
import ru.drarerex.core.model.network.MapPoint
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core_ui.ui.base.BasePresenter

class PartnerInfoDialogPresenter(
    private val offersRouter: IOffersRouter,
) : BasePresenter<IPartnerInfoDialogFragment>() {

    private var mapPoint: MapPoint? = null

    override fun onExtras(extras: Bundle?) {
        // A missing bundle, key or a value of another type leaves mapPoint null.
        mapPoint = extras?.getParcelable<Parcelable>("map_point") as? MapPoint
    }

    override fun onCreate(mView: IPartnerInfoDialogFragment?) {
        super.onCreate(mView)
        // With no MapPoint nothing is bound.
        mapPoint?.let { mView?.bindView(it) } ?: return
    }

    fun callPhone() {
        // Without a phone nothing happens.
        mapPoint?.phone?.let { phone -> mView?.openDeal(phone) }
    }

    fun route() {
        // Always called, even with null coordinates.
        mView?.openRouteMap(
            latitude = mapPoint?.latitude,
            longitude = mapPoint?.longitude
        )
    }

    fun openPartner() {
        // Needs both a partner and its id; otherwise no screen opens.
        mapPoint?.partner?.id?.let { id ->
            mView?.showFragment(offersRouter.getPartnerCardFragment(id))
        }
    }
}
