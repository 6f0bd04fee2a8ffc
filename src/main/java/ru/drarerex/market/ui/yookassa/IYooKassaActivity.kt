/*
 * View contract for the payment page: load a URL, then close with success or return.
 */
package ru.drarerex.market.ui.yookassa

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface IYooKassaActivity : MvpView {

    fun showData(url: String)

    @OneExecution
    fun completeSuccess()

    @OneExecution
    fun completeReturn()
}
