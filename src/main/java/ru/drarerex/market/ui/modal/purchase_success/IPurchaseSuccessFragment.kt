/*
 * Lets the purchase-success presenter show the sheet's content, report the dismissal outcome with
 * its dialog, and close the sheet.
 */
package ru.drarerex.market.ui.modal.purchase_success

import android.content.DialogInterface
import ru.drarerex.core.model.network.ProductPurchaseSuccess
import ru.drarerex.core_ui.ui.base.BaseView

interface IPurchaseSuccessFragment : BaseView {
    fun showData(modal: ProductPurchaseSuccess?)
    fun setResult(isSuccess: Boolean, dialog: DialogInterface)
    fun closeModal()
}
