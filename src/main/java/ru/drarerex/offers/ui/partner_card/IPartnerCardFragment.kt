/*
 * Declares the calls a partner-card presenter can make on its view, grouped by how Moxy keeps them
 * for views that attach later. Unannotated methods describe screen state and get
 * AddToEndSingleStrategy in the generated state class, so only the latest call of each is
 * replayed. @OneExecution methods are actions that run once and wait in the queue while no view is
 * attached. @Skip drops the call when no view is attached. Changing an annotation changes the
 * strategy in IPartnerCardFragment$$State, which must stay in step.
 */
package ru.drarerex.offers.ui.partner_card

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BonusPlusDeal
import ru.drarerex.core.model.network.CouponProduct
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core.model.network.PartnerBubbleAnchor
import ru.drarerex.core.model.network.PartnerContacts

interface IPartnerCardFragment : MvpView {

    /**
     * A favourite toggle reaches only views attached at the moment of the call.
     */
    @Skip
    fun showFavouriteChanged(isFavourite: Boolean)

    /**
     * Takes a non-null partner, while showContacts accepts null for both of its arguments.
     */
    fun showContactsLoading(partner: Partner)

    fun showContacts(
        contacts: PartnerContacts?,
        partner: Partner?,
    )

    fun showCoupons(
        coupons: List<CouponProduct>,
        isMoreVisible: Boolean,
        partner: Partner?,
    )

    fun showLinkedPartners(partners: List<Partner>)

    fun showPartnerLoadingState(
        loadingState: LoadingState,
        errorMessage: String?
    )

    fun showDeals(deals: List<BonusPlusDeal>)

    fun showPartner(partner: Partner)

    /**
     * Errors are treated as events, not state: one-shot delivery keeps a reattached view from
     * showing the same error again.
     */
    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun requestLocationPermission()

    @OneExecution
    fun scrollToCoupons()

    @OneExecution
    fun scrollTo(anchor: PartnerBubbleAnchor)

    @OneExecution
    fun updateCoupons()

    @OneExecution
    fun openEarnInfo(partnerId: Long)

    @OneExecution
    fun openHowTo(partner: Partner)

    @OneExecution
    fun openDial(phone: String)

    @OneExecution
    fun openSpendInfo(partnerId: Long)

    @OneExecution
    fun openSharing(text: String)

    @OneExecution
    fun openLinkInBrowser(link: String)

    @OneExecution
    fun makeNavigationAction(action: MainNavigationAction)
}
