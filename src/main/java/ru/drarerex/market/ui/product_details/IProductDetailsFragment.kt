/*
 * Declares the screen contract that the product details presenter drives through Moxy. By default
 * each call is queued under its own name and replayed, keeping only the latest per name, when a
 * view attaches again. Methods marked one-shot run once and are not replayed.
 */
package ru.drarerex.market.ui.product_details

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.ProductDescription
import ru.drarerex.core.model.network.ProductDetails
import ru.drarerex.market.ui.product_details.success.PaymentResultDialogFragment

@StateStrategyType(AddToEndSingleStrategy::class)
interface IProductDetailsFragment : MvpView {

    fun showData(data: ProductDetails)

    fun showDescriptions(descriptions: List<Pair<Boolean, ProductDescription>>)

    fun showProgress()

    fun hideProgress()

    fun hideLocationRequestText()

    fun showLocationRequestText()

    /**
     * One-shot suits dialogs, navigation and permission prompts, which must not repeat when a new
     * view instance attaches.
     */
    @OneExecution
    fun showSuccessDialog(fragment: PaymentResultDialogFragment)

    @OneExecution
    fun checkLocationPermissions()

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun openDial(phone: String)

    @OneExecution
    fun showFragment(fragment: Fragment)

    @OneExecution
    fun openLinkInBrowser(url: String)

    @OneExecution
    fun startPaymentActivity(id: Long)

}
