/*
 * Drives the level info dialog: on first view attach it passes the preset partnerResponse and
 * currentLevel to the view, turns a tapped link into deal or partner navigation when the URL holds
 * a numeric id, else opens the link as is, and logs an open event keyed by partner id. Both
 * properties must be set before the view attaches.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_level

import java.util.regex.Pattern

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.PartnerResponse
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class LevelInfoDialogPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ILevelInfoDialogFragment>() {

    lateinit var partnerResponse: PartnerResponse
    var currentLevel = 0

    override fun onFirstViewAttach() {
        viewState.showData(partnerResponse, currentLevel)
    }

    fun processLinkClick(url: String) {
        val regexForDealId = "http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/deal\\/([0-9]+)(.*)"
        val patternForDealId = Pattern.compile(regexForDealId)
        var matcher = patternForDealId.matcher(url)

        var dealId: Long? = null

        if (matcher.find() && matcher.groupCount() > 3) {
            dealId = matcher.group(3)?.toLongOrNull()
        }

        val regexForPartnerId = "http[s]?:\\/\\/([\\w\\.-]+)(.*)\\/partner\\/([0-9]+)(.*)"
        val patternForPartnerId = Pattern.compile(regexForPartnerId)
        matcher = patternForPartnerId.matcher(url)

        var partnerId: Long? = null

        if (matcher.find() && matcher.groupCount() > 3) {
            partnerId = matcher.group(3)?.toLongOrNull()
        }

        when {
            // A deal id wins over a partner id when the URL contains both.
            dealId != null -> viewState.openDeal(dealId)
            partnerId != null -> viewState.openPartner(partnerId)
            else -> viewState.openLink(url)
        }
    }

    fun log() {
        partnerResponse.id?.let { id ->
            analyticsManager.logEvent("open", "modal", "level_info", id.toString())
        }
    }
}
