/*
 * Drives the next-step dialog from its ResultModal. It shows the modal on first attach, logs an
 * open event and turns button clicks into either a close or a result carrying the button's link.
 */
package ru.drarerex.sim.ui.packages.next_step

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PackageNextStepPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IPackageNextStepDialogFragment>() {

    /**
     * This must be set by the fragment before any method here runs, or reading it throws.
     */
    lateinit var modal: ResultModal

    /**
     * The screen name is "sim_package_add" if any button links to SIM_ACTIVATE_PACKAGE. For
     * example, buttons of types [OTHER, SIM_ACTIVATE_PACKAGE] give that name, while null buttons
     * or no match give null.
     */
    private fun getScreenName(): String? {
        return modal.buttons?.firstOrNull { it.link?.type == LinkType.SIM_ACTIVATE_PACKAGE }?.let {
            "sim_package_add"
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "modal", getScreenName())
    }

    /**
     * Both link branches deliver the link as the result. Only an activate-package link logs a
     * click event first.
     */
    fun onButtonClick(link: Link?) {
        if (link == null) {
            viewState.closeDialog()
            return
        }

        if (link.type == LinkType.SIM_ACTIVATE_PACKAGE) {
            analyticsManager.logEvent(
                "click",
                "button",
                "package_add",
                null, getScreenName()
            )
            viewState.setResult(link)
        } else {
            viewState.setResult(link)
        }
    }

    /**
     * Sending showData through the view state keeps the modal for views that attach again later.
     */
    override fun onFirstViewAttach() {
        viewState.showData(modal)
    }
}
