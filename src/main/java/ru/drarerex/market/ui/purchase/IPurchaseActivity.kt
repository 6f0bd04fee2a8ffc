/*
 * Declares the purchase screen's view calls. Each is marked @OneExecution, so a call is delivered
 * once and not replayed to a recreated view.
 */
package ru.drarerex.market.ui.purchase

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.Link

interface IPurchaseActivity : MvpView {

    @OneExecution
    fun showInitFragment(fragment: Fragment)

    @OneExecution
    fun pushFragment(fragment: Fragment, addToBackStack: Boolean)

    @OneExecution
    fun close()

    @OneExecution
    fun setResult(link: Link)
}
