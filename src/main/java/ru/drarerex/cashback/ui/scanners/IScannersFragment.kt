/*
 * Declares what the scanners screen must do for its presenter: show loaded cashback data, report
 * errors, push a screen and open the introduction.
 */
package ru.drarerex.cashback.ui.scanners

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.CashBack
import ru.drarerex.core_ui.ui.base.BaseView

interface IScannersFragment : BaseView {
    fun showCashback(cashBack: CashBack)
    fun showError(message: String?)
    fun showFragment(fragment: Fragment)
    fun openIntroduction()
}
