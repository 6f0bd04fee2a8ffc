package ru.drarerex.sim.ui.purchase

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.Link

interface IPurchaseActivity : MvpView {
    /**
     * One-shot like the commands below, so a recreated activity keeps the restored fragment.
     */
    @OneExecution
    fun showInitFragment(fragment: Fragment)

    @OneExecution
    fun pushFragment(fragment: Fragment)

    @OneExecution
    fun setResult(link: Link?)

    @OneExecution
    fun close()
}
