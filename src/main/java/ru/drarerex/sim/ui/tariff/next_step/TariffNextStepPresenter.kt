/*
 * Holds the TariffChange for the next-step sheet and sends it to the view on first attach. It also
 * turns button clicks into analytics events, then either closes the sheet or sets a result.
 */
package ru.drarerex.sim.ui.tariff.next_step

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.TariffChange
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class TariffNextStepPresenter(
    private val analyticManager: IAnalyticsManager,
) : BaseMvpPresenter<ITariffNextStepDialogFragment>() {

    lateinit var modal: TariffChange

    /**
     * Picks the screen name from the button links. Any SIM_BUY_TARIFF link wins over SIM_PAYMENT,
     * e.g. buttons with both give sim_change_tariff; with neither type, or with null buttons, it
     * returns null.
     */
    private fun getScreenName(): String? {
        var isChangeTariff = modal
            .buttons?.firstOrNull { link -> link.link?.type == LinkType.SIM_BUY_TARIFF } != null
        if (isChangeTariff) return "sim_change_tariff"
        var isBalance = modal
            .buttons?.firstOrNull { link -> link.link?.type == LinkType.SIM_PAYMENT } != null
        if (isBalance) return "sim_insufficientfunds"
        return null
    }

    fun log() {
        // Nothing is logged when no screen name applies.
        getScreenName()?.let { screenName ->
            analyticManager.logEvent(
                "open",
                "modal",
                screenName
            )
        }
    }

    fun onButtonClick(link: Link?) {
        // A button without a link acts as cancel: it logs cancel_sim and closes the sheet without
        // a result.
        if (link == null) {
            analyticManager.logEvent(
                "click",
                "button",
                "cancel_sim",
                screen = getScreenName()
            )
            viewState.closeDialog()
        } else {
            if (link.type == LinkType.SIM_BUY_TARIFF) {
                analyticManager.logEvent(
                    "click",
                    "button",
                    "change_tariff",
                    screen = getScreenName()
                )
                viewState.setResult(link)
            } else if (link.type == LinkType.SIM_PAYMENT) {
                analyticManager.logEvent(
                    "click",
                    "button",
                    "replenish_balance",
                    screen = getScreenName()
                )
                viewState.setResult(link)
            } else viewState.setResult(link)
        }
    }

    /**
     * Runs once per presenter, so modal must already be set; later views get showData replayed
     * from the view state.
     */
    override fun onFirstViewAttach() {
        viewState.showData(modal)
    }
}
