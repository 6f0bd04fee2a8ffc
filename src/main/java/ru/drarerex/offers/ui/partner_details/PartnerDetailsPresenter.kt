/*
 * Drives the partner details screen: the partner id comes from extras, partner deals load on
 * create, and loadData optionally fetches the location before zipping four requests into one
 * result. That result fills the view's contacts, favourite state and a list of slider pages. Each
 * slider page carries a click callback bound to a presenter method, and those methods read the
 * cached partnerResponse and currentLevel, so they do little until the zip has succeeded. The
 * remaining public methods answer view events such as favourite toggling, footer, rules, site,
 * phone and in-text links, most of them logging analytics first. All subscriptions go into
 * disposables.
 */
package ru.drarerex.offers.ui.partner_details

import android.os.Bundle
import androidx.activity.result.ActivityResult
import io.reactivex.Single
import java.math.BigDecimal
import java.util.regex.Pattern
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IGeoLocationManager
import ru.drarerex.core.model.GoodsCashBackPartnerLinkType
import ru.drarerex.core.model.SliderType
import ru.drarerex.core.model.entity.Quadruple
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.GameUserStatus
import ru.drarerex.core.model.network.MicroNotification
import ru.drarerex.core.model.network.PartnerCardValueType
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core.model.network.TradePoints
import ru.drarerex.core.repositories.IDealsRepository
import ru.drarerex.core.repositories.IPartnersRepository
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.core.routers.IAppRouter
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BasePresenter
import ru.drarerex.offers.model.SliderPage
import ru.drarerex.offers.ui.deal_details.DealDetailsFragment
import ru.drarerex.offers.ui.partners_map.MapFragment

class PartnerDetailsPresenter(
    private val partnersRepository: IPartnersRepository,
    private val dealsRepository: IDealsRepository,
    private val locationManager: IGeoLocationManager,
    private val questRepository: IQuestRepository,
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager,
    private val appRouter: IAppRouter,
) : BasePresenter<IPartnerDetailsFragment>() {

    /**
     * Stays 0 until onExtras runs; onCreate already uses it for analytics and the deals request,
     * so extras must be applied before onCreate.
     */
    private var partnerId: Long = 0
    /**
     * Set only when the zipped load succeeds; stays null before that or after a failure, which is
     * why every click handler null-checks it.
     */
    private var partnerResponse: PartnerResponse? = null
    /**
     * Level number from the game status; onFirstSliderClick falls back to 0 while it is still
     * null.
     */
    private var currentLevel: Int? = null

    override fun onExtras(extras: Bundle) {
        // Bundle.getLong returns 0 when the key is absent, so a missing id silently becomes
        // partner 0.
        partnerId = extras.getLong("partner_id")
    }

    override fun onCreate(view: IPartnerDetailsFragment) {
        super.onCreate(view)
        analyticsManager.logOpenScreenPartner(partnerId)
        // Deals do not depend on location, so they load here, independently of loadData and its
        // permission flow.
        loadPartnerDeals()
    }

    fun loadData(isLocationAllowed: Boolean) {
        mView?.showProgress()
        loadLocation(isLocationAllowed)
    }

    private fun loadLocation(isLocationAllowed: Boolean) {
        if (isLocationAllowed) {
            mView?.hideLocationRequestText()
            // A location error falls back to an unlocated load, so a location failure never blocks
            // the screen.
            locationManager.getLocation()
                .observeOnMainThread()
                .subscribe({
                    loadPartnerData(it.latitude, it.longitude)
                }, {
                    loadPartnerData()
                })
                .putIn(disposables)
        } else {
            mView?.showLocationRequestText()
            loadPartnerData()
        }
    }

    private fun loadPartnerData(latitude: Double? = null, longitude: Double? = null) {
        // The zip waits for all four sources; if any one fails, the whole load goes to handleError
        // and nothing is shown. Latitude and longitude are null when no location is available, and
        // the same pair goes to both the partner and trade point requests.
        Single.zip(
            partnersRepository.getPartner(
                partnerId = partnerId,
                latitude = latitude,
                longitude = longitude
            ),
            questRepository.getGameUserStatus(),
            partnersRepository.getTradePoints(
                partnerId = partnerId,
                latitude = latitude,
                longitude = longitude
            ),
            profileRepository.getAccount(),
            ::Quadruple
        )
            .observeOnMainThread()
            .subscribe({
                // Quadruple fields follow the zip argument order: partner, game status, trade
                // points, then account.
                onPartnerLoaded(it.first, it.second, it.third, it.fourth)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    private fun onPartnerLoaded(
        partner: PartnerResponse,
        status: GameUserStatus,
        tradePoints: TradePoints,
        bonusDetails: AccountResponse,
    ) {
        partnerResponse = partner
        currentLevel = status.level.number
        // Linked partners are requested only when the block has a title, and that title is passed
        // through to the view.
        partner.linkedPartners?.title?.let(::loadLinkedPartners)
        mView?.showPartner(partner)

        // A null or false onboarding flag locks the favourite control instead of showing its
        // state.
        if (bonusDetails.onboardingCompleted == true) {
            mView?.initFavorite(partner.favourited)
        } else {
            mView?.lockFavourite()
        }

        mView?.let {
            // Contacts come from the first trade point only; the phone falls back to partner.phone
            // when that point is missing or has no phone, while schedule, address and distance
            // just become null. The last flag is true whenever a map bounding box exists.
            it.initContactsBlock(
                tradePoints.elements?.getOrNull(0)?.phone ?: partner.phone,
                partner.siteLink,
                tradePoints.elements?.getOrNull(0)?.schedule,
                tradePoints.elements?.getOrNull(0)?.address,
                tradePoints.elements?.getOrNull(0)?.distance,
                partner.mapBoundingBox != null
            )
        }

        // Pages are added in a fixed order, each one optional: bonuses-to-coupons, QR payment, the
        // card value page, then spendable bonuses. This can leave the list empty.
        val sliderItems = mutableListOf<SliderPage>()

        partner.bonusesToCoupons?.let {
            sliderItems.add(
                SliderPage(
                    it.title,
                    previewTitle = it.note,
                    sliderType = SliderType.MAGNIT,
                    action = ::onMagnitSlideClick
                )
            )
        }

        partner.paymentToken?.let {
            // An enabled value of null counts as disabled.
            if (it.enabled == true) {
                sliderItems.add(
                    SliderPage(
                        previewTitle = it.note,
                        sliderType = SliderType.QR_PAYMENT,
                        action = ::onQrSlideClick
                    )
                )
            }
        }

        // AMOUNT and PERCENT differ only in the bonus value and slider type. Their click opens the
        // footer when earnBonusesLinkToHowTo is true and the level details otherwise. The COUPON
        // page has no action, and any other type adds no page.
        when (partner.cardValueType) {
            PartnerCardValueType.AMOUNT -> sliderItems.add(
                SliderPage(
                    moneyBonuses = partner.bonusAmount,
                    previewTitle = status.level.name,
                    sliderType = SliderType.AMOUNT,
                    prefixBonus = partner.bonusPrefix,
                    increasedPercent = partner.increasedPercent,
                    action = if (partner.earnBonusesLinkToHowTo == true) {
                        ::openFooter
                    } else {
                        ::onFirstSliderClick
                    },
                    previewSubTitle =  status.level.number.toString()
                )
            )

            PartnerCardValueType.PERCENT -> sliderItems.add(
                SliderPage(
                    moneyBonuses = partner.bonusPercent,
                    previewTitle = status.level.name,
                    sliderType = SliderType.PERCENT,
                    prefixBonus = partner.bonusPrefix,
                    increasedPercent = partner.increasedPercent,
                    action = if (partner.earnBonusesLinkToHowTo == true) {
                        ::openFooter
                    } else {
                        ::onFirstSliderClick
                    },
                    previewSubTitle =  status.level.number.toString()
                )
            )

            PartnerCardValueType.COUPON -> sliderItems.add(
                SliderPage(
                    sliderType = SliderType.COUPON,
                    prefixBonus = partner.bonusPrefix,
                    increasedPercent = partner.increasedPercent,
                )
            )

            else -> {}
        }

        partner.spendableBonus?.let {
            sliderItems.add(
                SliderPage(
                    moneyBonuses = BigDecimal.valueOf(bonusDetails.availableBonuses.toLong()),
                    previewTitle = ("Списание бонусов"),
                    previewSubTitle = it.note,
                    sliderType = SliderType.AMOUNT,
                    prefixBonus = partner.bonusPrefix,
                    increasedPercent = partner.increasedPercent,
                    showDeltaSign = true,
                    action = ::onSecondSlideClick
                )
            )
        }

        mView?.initSlider(sliderItems)
    }

    private fun openFooter(){
        mView?.openFooter()
    }

    private fun onMagnitSlideClick() {
        // Only a SHOP_SECTION link does anything; any other link type, or a null one, ignores the
        // click.
        when (partnerResponse?.bonusesToCoupons?.link?.type) {
            GoodsCashBackPartnerLinkType.SHOP_SECTION -> {
                mView?.openShop(partnerResponse?.bonusesToCoupons?.link?.objectId)
            }
        }
    }

    private fun loadLinkedPartners(title: String) {
        // A null elements list maps to an empty list, so the view still receives the title. On
        // error the view is never called.
        partnersRepository.getLinkedPartners(partnerId)
            .map {
                return@map it.elements ?: listOf()
            }
            .observeOnMainThread()
            .subscribe({
                mView?.initLinkedPartners(it, title)
            }, {
                // Ошибка загрузки игнорируется
            })
            .putIn(disposables)
    }

    private fun loadPartnerDeals() {
        dealsRepository.getPartnerDeals(partnerId)
            .observeOnMainThread()
            .subscribe({
                mView?.initPartnerDeals(it)
            }, {
                // Ошибка загрузки игнорируется
            })
            .putIn(disposables)
    }

    private fun onFirstSliderClick() {
        analyticsManager.logPartnerClickLevel(partnerId)
        // Does nothing before the partner has loaded; a missing level is sent as 0.
        partnerResponse?.let {
            mView?.onFirstSlideClick(it, currentLevel ?: 0)
        }
    }

    private fun onSecondSlideClick() {
        analyticsManager.logPartnerClickDebitingBonuses(partnerId)
        // Logs even before loading, in which case spendableBonus is passed as null.
        mView?.onSecondSliderClick(partnerResponse?.spendableBonus, partnerId)
    }

    private fun onQrSlideClick() {
        mView?.showFragment(appRouter.getCodePaymentFragment(partnerId))
    }

    fun onFooterClick() {
        // Offline partners open the map. Otherwise the gotoLink URL opens in the browser, and
        // nothing happens if it is absent.
        if (partnerResponse?.isOffline() == true) {
            openMapFragment()
        } else {
            partnerResponse?.gotoLink?.url?.let {
                mView?.openLinkInBrowser(it)
            }
        }
    }

    fun openMapFragment() {
        analyticsManager.logPartnerClickMap(partnerId)
        // partnerResponse may still be null here if the partner has not loaded.
        mView?.showFragment(MapFragment.newInstance(partnerResponse))
    }

    fun changeFavorite() {
        analyticsManager.logPartnerClickFavourite(partnerId)
        // The target state is the inverse of the cached one. A null favourited counts as false, so
        // the first toggle posts a favourite.
        val isFavorite = !(partnerResponse?.favourited == true)
        val favoriteAction =
            if (isFavorite) {
                partnersRepository.postPartnerFavourite(partnerId)
            } else {
                partnersRepository.deleteFavoritePartner(partnerId)
            }

        favoriteAction.observeOnMainThread()
            .subscribe({
                onFavoriteChanged(isFavorite, it.microalert)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    /**
     * The cached flag changes only after the server call succeeds, so the next toggle inverts the
     * confirmed value; on error both cache and view keep the old state.
     */
    private fun onFavoriteChanged(isFavorite: Boolean, microNotification: MicroNotification?) {
        microNotification?.let { mView?.showFavouriteAddedSuccess(it) }
        partnerResponse?.favourited = isFavorite
        mView?.initFavorite(isFavorite)
    }

    fun pageClose() {
        mView?.pageClose()
    }

    fun rulesClick() {
        analyticsManager.logPartnerClickRules(partnerId)
        // Analytics are logged even when there is no rules URL, and then the method returns
        // without touching the view.
        val ruleUrl = partnerResponse?.files?.rules ?: return
        mView?.openRules(ruleUrl)
    }

    fun processSiteClick(url: String) {
        analyticsManager.logPartnerClickSite(partnerId)
        mView?.openLinkInBrowser(url)
    }

    fun processPhoneClick(phone: String) {
        analyticsManager.logPartnerClickPhone(partnerId)
        mView?.openDial(phone)
    }

    private fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the view; any other error passes null.
        val clientMessage = (throwable as? ClientException)?.message
        mView?.showError(clientMessage)
    }

    fun processLocationStateChanged() {
        analyticsManager.logLocationStateEvent()
    }

    // Ссылки на акцию или партнёра открываются внутри приложения, остальные — как есть
    fun processLinkClick(url: String) {
        val dealPattern = Pattern.compile("http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/deal\\/([0-9]+)(.*)")
        val dealMatcher = dealPattern.matcher(url)

        // Both patterns define four groups, so the groupCount check holds whenever find succeeds.
        val dealId = if (dealMatcher.find() && dealMatcher.groupCount() > 3) {
            dealMatcher.group(3)?.toLongOrNull()
        } else {
            null
        }

        val partnerPattern =
            Pattern.compile("http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/partner\\/([0-9]+)(.*)")
        val partnerMatcher = partnerPattern.matcher(url)

        val newPartnerId = if (partnerMatcher.find() && partnerMatcher.groupCount() > 3) {
            partnerMatcher.group(3)?.toLongOrNull()
        } else {
            null
        }

        // A deal match takes precedence when a URL contains both a deal and a partner path.
        if (dealId != null) {
            mView?.showFragment(DealDetailsFragment.newInstance(dealId))
        } else if (newPartnerId != null) {
            // A linked partner opens as a new details screen on top of this one.
            mView?.showFragment(PartnerDetailsFragment.newInstance(newPartnerId))
        } else {
            mView?.openLink(url)
        }
    }

    /**
     * Only logs the analytics event and triggers no navigation.
     */
    fun getBonuses() = analyticsManager.logPartnerClickGetBonuses(partnerId)

    fun processSettingsResult(activityResult: ActivityResult) {
        // Whatever the result code, the view rechecks location permissions after the user returns
        // from settings.
        mView?.checkLocationPermissions()
    }
}
