/*
 * Lets a presenter place the starting fragment in order history.
 */
package ru.drarerex.sim.ui.order_history

import androidx.fragment.app.Fragment
import moxy.MvpView

interface IOrderHistoryActivity : MvpView {

    fun showInitFragment(fragment: Fragment)
}
