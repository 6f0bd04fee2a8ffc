/*
 * Keeps the modal set by the fragment, passes it to the view on first attach and turns button
 * clicks into navigation or dismissal commands.
 */
package ru.drarerex.save_time.ui.payment_confirm.payment_success

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.SaveTimeOrderSuccessModal
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimePaymentSuccessPresenter : BaseMvpPresenter<ISaveTimePaymentSuccessDialogFragment>() {

    var modal: SaveTimeOrderSuccessModal? = null

    override fun onFirstViewAttach() {
        viewState.bindData(modal)
    }

    fun processLinkButtonClick(link: Link) {
        // A link whose type is null is ignored, so nothing navigates and the dialog stays open.
        link.type?.also { mainAction ->
            viewState.makeNavigationAction(
                MainNavigationAction.OpenByLink(link)
            )
        }
    }

    fun processDismissButtonClick() {
        viewState.dismissDialog()
    }

}
