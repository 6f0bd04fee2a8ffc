/*
 * Payment screen view: one-shot success and return signals, plus a URL to load.
 */
package ru.drarerex.sim.ui.yookassa

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface IYooKassaActivity : MvpView {

    @OneExecution
    fun completeSuccess()

    @OneExecution
    fun completeReturn()

    fun showData(url: String)

}
