/*
 * Handles the management sheet's actions: each click logs an analytics event and then asks the
 * view to open the matching screen, and log records the sheet being opened.
 */
package ru.drarerex.sim.ui.management

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class ManagementPresenter(private val analyticsManager: IAnalyticsManager) :
    BaseMvpPresenter<IManagementDialogFragment>() {

    override fun onFirstViewAttach() {

    }

    fun processTariffsClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "manage_tariff",
            screen = "sim_manage"
        )
        viewState.openTariffs()
    }

    fun processAddPackClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "manage_package",
            screen = "sim_manage"
        )
        viewState.openPackages()
    }

    /**
     * Called by the view on each creation; unlike the click events it passes no screen argument.
     */
    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "modal",
            label = "sim_manage",
        )
    }

}
