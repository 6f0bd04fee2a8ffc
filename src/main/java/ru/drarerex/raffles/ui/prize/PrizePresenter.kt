/*
 * Keeps the prize taken from the dialog's extras, shows it once the view is created, and decides
 * where the action button leads. The prize's link type and object id select either a partner card
 * or a deal details screen from the offers router. Any other case opens the offers section.
 */
package ru.drarerex.raffles.ui.prize

import android.os.Bundle
import ru.drarerex.core.model.network.RafflePrizeButtonLinkType
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.routers.IOffersRouter
import ru.drarerex.core_ui.ui.base.BasePresenter

class PrizePresenter(private val offersRouter: IOffersRouter) :
    BasePresenter<IPrizeDialogFragment>() {
    private var info: RafflePrizeFull? = null

    override fun onExtras(extras: Bundle?) {
        // With null extras or a missing key, info stays null and onCreate shows nothing.
        info = extras?.getParcelable("info")
    }

    override fun onCreate(mView: IPrizeDialogFragment?) {
        super.onCreate(mView)
        // Copied to a local so the mutable property can be smart-cast to non-null.
        val info = this.info
        if (info != null) {
            mView?.showInfo(info)
        }
    }

    fun showActionScreen() {
        val link = info?.backsideBtnLinkObjectId
        // A PARTNER or DEAL type with a null id falls through to the offers section.
        if (info?.backsideBtnLinkType == RafflePrizeButtonLinkType.PARTNER && link != null) {
            mView?.showFragment(offersRouter.getPartnerCardFragment(link))
        } else if (info?.backsideBtnLinkType == RafflePrizeButtonLinkType.DEAL && link != null) {
            mView?.showFragment(offersRouter.getDealDetailsFragment(link))
        } else {
            mView?.switchToOffers()
        }
    }
}
