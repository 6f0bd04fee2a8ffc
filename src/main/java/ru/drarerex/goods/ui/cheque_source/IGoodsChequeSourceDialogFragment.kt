/*
 * Declares the commands a presenter can send to the cheque-source dialog; each is marked
 * @OneExecution, so Moxy delivers it to the attached view, or to the next one to attach, and then
 * drops it.
 */
package ru.drarerex.goods.ui.cheque_source

import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType

interface IGoodsChequeSourceDialogFragment : MvpView {
    @OneExecution
    fun openChequeMan()

    @OneExecution
    fun openGoods()

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showDialogFragment(fragment: DialogFragment)

    @OneExecution
    fun openGoodsPolicy(type: GoodsScannerHelpModalButtonType, symName: String?)

    @OneExecution
    fun openImagePicker()

    @OneExecution
    fun showImageProcessingError()

    @OneExecution
    fun dismissDialog()
}
