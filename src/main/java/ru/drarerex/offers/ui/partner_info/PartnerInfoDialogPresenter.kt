/*
 * Loads a trade point by id once the first view attaches, keeps it, and sends it to the view.
 * Later clicks forwarded from the view read that stored trade point to pick the dialer, map or
 * partner card.
 */
package ru.drarerex.offers.ui.partner_info

import ru.drarerex.core.model.network.MapTradePoint
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.offers.ui.partner_card.PartnerCardFragment

class PartnerInfoDialogPresenter(private val partnerRepository: IPartnersRepository) :
    BaseMvpPresenter<IPartnerInfoDialogFragment>() {

    var id: Long? = null
    private var tradePoint: MapTradePoint? = null

    /**
     * Nothing is requested when the id is null. The subscription goes into disposables so it ends
     * together with the presenter.
     */
    private fun loadData() {
        id?.let {
            partnerRepository.getPartnerTradePoint(it).observeOnMainThread().subscribe(
                {
                    onTradePointLoaded(it)
                },
                {
                    // loading errors are ignored
                }
            ).putIn(disposables)
        }
    }

    private fun onTradePointLoaded(data: MapTradePoint?) {
        // A null result is stored too, which clears any earlier trade point. After that, callPhone
        // and openPartner do nothing.
        this.tradePoint = data
        if (data != null) {
            viewState.showData(data)
        }
    }

    fun callPhone() {
        this.tradePoint?.phone?.let {
            viewState.openDial(it)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun openPartner() {
        tradePoint?.partner?.id?.let { viewState.showFragment(PartnerCardFragment.newInstance(it)) }
    }

    fun route() {
        // Before loading finishes, both coordinates reach the view as null.
        viewState.openRouteMap(tradePoint?.latitude, tradePoint?.longitude)
    }

}
