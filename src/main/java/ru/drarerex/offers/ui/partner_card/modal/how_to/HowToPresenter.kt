/*
 * Presenter for the how-to dialog. The fragment must set partner before the first attach, and
 * onFirstViewAttach then sends it to showInfo. processActionClick picks one response by priority.
 */
package ru.drarerex.offers.ui.partner_card.modal.how_to

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Partner
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.offers.ui.map.MapFragment

class HowToPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IHowToDialogFragment>() {

    lateinit var partner: Partner

    override fun onFirstViewAttach() {
        viewState.showInfo(partner)
    }

    fun processActionClick() {
        val linkUrl = partner.gotoLink?.url

        // Offline partners always go to the map, even if they have a link. Otherwise a link is
        // logged and opened; with neither, the dialog just exits.
        if (partner.isOffline()) {
            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(MapFragment.newInstance(partner))
            )
            return
        }

        if (linkUrl != null) {
            analyticsManager.logEvent(
                "click",
                "button",
                "goto_link",
                partner.id.toString(),
                "partner"
            )

            viewState.openLinkInBrowser(linkUrl)
            return
        }

        viewState.exit()
    }

}
