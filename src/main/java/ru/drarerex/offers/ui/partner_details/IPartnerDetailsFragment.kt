/*
 * Declares what a partner details screen must provide on top of BaseView. It fills the screen's
 * blocks (favourite state, linked partners, deals, contacts, bonus slider), opens destinations
 * such as the rules, the shop, the dialer, a browser or a link, and shows notices, errors,
 * progress and location-permission prompts.
 */
package ru.drarerex.offers.ui.partner_details

import androidx.fragment.app.Fragment
import java.util.ArrayList
import ru.drarerex.core.model.network.DealsResponse
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.SiteLink
import ru.drarerex.core.model.network.SpendableBonus
import ru.drarerex.core_ui.ui.base.BaseView
import ru.drarerex.offers.model.SliderPage

interface IPartnerDetailsFragment : BaseView {
    /**
     * favourited is nullable, so an implementation can receive an unknown state as well as true or
     * false.
     */
    fun initFavorite(favourited: Boolean?)
    fun lockFavourite()
    fun initLinkedPartners(partnerResponses: List<PartnerResponse>, linkedPartners: String)
    fun initPartnerDeals(partnerActions: DealsResponse)
    fun initContactsBlock(
        phone: String,
        siteLink: SiteLink,
        schedule: String,
        address: String,
        distance: Double?,
        isMap: Boolean
    )

    fun initSlider(bonusPage: ArrayList<SliderPage>)
    fun openRules(rules: String)
    fun showFragment(fragment: Fragment)
    fun openShop(objectId: Long?)
    fun openDial(phone: String)
    fun openLinkInBrowser(url: String)
    fun showPartner(partner: PartnerResponse)
    fun showFavouriteAddedSuccess(microNotification: MicroNotification)
    fun pageClose()
    fun checkLocationPermissions()
    fun showLocationRequestText()
    fun hideLocationRequestText()
    fun onFirstSlideClick(partnerResponse: PartnerResponse, currentLevel: Int)
    fun onSecondSliderClick(spendableBonus: SpendableBonus, partnerId: Long)
    fun openLink(url: String)
    fun openFooter()
    fun showError(message: String)
    fun showProgress()
}
