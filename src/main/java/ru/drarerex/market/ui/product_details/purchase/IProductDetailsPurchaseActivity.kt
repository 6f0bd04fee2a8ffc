/*
 * Defines what the purchase presenter can tell its view: show the next-step form for a product, or
 * show an error.
 */
package ru.drarerex.market.ui.product_details.purchase

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.NextStep

interface IProductDetailsPurchaseActivity : MvpView {

    fun showForm(data: NextStep, id: Long)

    @OneExecution
    fun showError(message: String?)
}
