/*
 * Declares the commands a presenter sends to the help dialog view: showing help data or errors,
 * opening the cheque form, gallery or goods policy screen, showing another dialog, and returning a
 * result. Every method except showData is marked to run once, so a reattached view does not repeat
 * it.
 */
package ru.drarerex.goods.ui.more

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsScannerHelpModal
import ru.drarerex.core.model.network.GoodsScannerHelpModalButtonType

interface IGoodsMoreDialogFragment : MvpView {

    @OneExecution
    fun showError(message: String?)

    fun showData(helpMessage: GoodsScannerHelpModal)

    @OneExecution
    fun showImageProcessingError()

    @OneExecution
    fun showDialogFragment(fragment: DialogFragment)

    @OneExecution
    fun openChequeForm(token: String)

    @OneExecution
    fun openGallery()

    @OneExecution
    fun openGoodsPolicy(type: GoodsScannerHelpModalButtonType, symName: String)

    @OneExecution
    fun setResult(policyRequired: Boolean?, dialog: DialogInterface)
}
