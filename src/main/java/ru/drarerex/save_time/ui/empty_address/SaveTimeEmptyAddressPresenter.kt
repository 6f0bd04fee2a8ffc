/*
 * Presenter that holds the modal and optional product id set by the fragment, shows the modal once
 * on first attach and routes the action button.
 */
package ru.drarerex.save_time.ui.empty_address

import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.ErrorModalButtonType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimeEmptyAddressPresenter(
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<ISaveTimeEmptyAddressDialogFragment>() {

    lateinit var modal: ErrorModal
    var productId: Long? = null

    override fun onFirstViewAttach() {
        viewState.showData(modal)
    }

    fun log() {
        analyticsManager.logEvent("open_modal", "save_time_confirm_address")
    }

    fun processActionClick() {
        val type = modal.button?.link?.type
        // A missing button or link gives a null type, so any type other than the delivery-address
        // one just closes the dialog.
        if (type == ErrorModalButtonType.SAVE_TIME_DELIVERY_ADDRESS) {
            viewState.openChooseAddress(productId)
        } else {
            viewState.close()
        }
    }

}
