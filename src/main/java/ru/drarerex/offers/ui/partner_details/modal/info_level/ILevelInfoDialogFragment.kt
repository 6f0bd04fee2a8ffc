/*
 * Contract for the level-info view: data display is kept for replay, while the three @Skip
 * navigation calls reach only attached views.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level

import moxy.MvpView
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.network.PartnerResponse

interface ILevelInfoDialogFragment : MvpView {

    fun showData(partner: PartnerResponse, currentLevel: Int?)

    @Skip
    fun openLink(url: String)

    @Skip
    fun openPartner(partnerId: Long)

    @Skip
    fun openDeal(dealId: Long)
}
