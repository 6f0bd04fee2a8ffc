/*
 * Keeps the sheet's data from extras and a flag recording whether the action button closed the
 * sheet; the flag is reported when the dialog is dismissed.
 */
package ru.drarerex.market.ui.modal.purchase_success

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import ru.drarerex.core.model.network.ProductPurchaseSuccess
import ru.drarerex.core_ui.ui.base.BasePresenter

class PurchaseSuccessPresenter : BasePresenter<IPurchaseSuccessFragment>() {

    private var modal: ProductPurchaseSuccess? = null
    private var isSuccess = false

    override fun onExtras(extras: Bundle?) {
        // Missing extras keep the current value; a parcel of another type becomes null.
        extras ?: return
        modal = extras.getParcelable<Parcelable>("modal_data") as? ProductPurchaseSuccess
    }

    override fun onCreate(mView: IPurchaseSuccessFragment?) {
        super.onCreate(mView)
        // Shows whatever onExtras stored, so the extras must arrive before onCreate.
        mView?.showData(modal)
    }

    fun processActionClick() {
        isSuccess = true
        mView?.closeModal()
    }

    fun processDismiss(dialog: DialogInterface) {
        mView?.setResult(isSuccess = isSuccess, dialog = dialog)
    }
}
