/*
 * Keeps the how-to to display and handles the action button through viewState commands and
 * analytics events. The fragment must assign howTo before the first view attach, where it is sent
 * to showData. A click logs, then issues openIdAbonent followed by the navigation action.
 */
package ru.drarerex.sim.ui.activation.step

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.SimActivationHowTo
import ru.drarerex.core.model.network.SimActivationType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.ActivationNavigationAction

class ActivationStepPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IActivationStepFragment>() {

    /**
     * Reading this before the fragment assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var howTo: SimActivationHowTo

    fun log() {
        analyticsManager.logEvent(
            action = "open",
            category = "screen",
            label = "sim_download_GM"
        )
    }

    override fun onFirstViewAttach() {
        viewState.showData(howTo)
    }

    fun processActionButtonClick() {
        analyticsManager.logEvent(
            action = "click",
            category = "button",
            label = "download",
            screen = "sim_download_GM"
        )

        // The external app is opened before the activation flow is told to proceed.
        viewState.openIdAbonent()

        viewState.makeNavigationAction(
            ActivationNavigationAction.ProcessActivation(SimActivationType.NONE)
        )
    }

}
