/*
 * Defines the two actions the payment result presenter can ask its dialog to perform: render modal
 * content and navigate to orders.
 */
package ru.drarerex.market.ui.product_details.success

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.ErrorModal

interface IPaymentResultDialogFragment : MvpView {

    fun showData(modalData: ErrorModal)

    @OneExecution
    fun openShopOrdersSection(fragment: Fragment)
}
