/*
 * Holds the modal shown by the error dialog and decides what each of its buttons does. Both
 * support link types log a support click event and request OpenLivetex navigation, while any other
 * type or a null link only closes the dialog.
 */
package ru.drarerex.sim.ui.activation.error

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.sim.model.ActivationNavigationAction

class ActivationErrorDialogPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IActivationErrorDialogFragment>() {
    /**
     * Assigned by the fragment in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modal: ResultModal

    override fun onFirstViewAttach() {
        // Runs once per presenter, and later re-attachments get the data by replay from the view
        // state.
        viewState.showData(modal)
    }

    fun processButtonClick(link: Link?) {
        if (link != null)
            when (link.type) {
                LinkType.SIM_SUPPORT_CHAT -> onSupportClick()

                LinkType.CALL_CENTER -> onSupportClick()

                else -> viewState.closeDialog()
            }
        else
            viewState.closeDialog()
    }

    private fun onSupportClick() {
        analyticsManager.logEvent("click", "button", "support", screen = "sim_activation_error")
        viewState.makeNavigationAction(ActivationNavigationAction.OpenLivetex)
    }
}
