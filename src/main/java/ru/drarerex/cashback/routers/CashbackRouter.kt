/*
 * Supplies the cashback fragment for a given URL, with the scanner not opened at start, and the
 * scanners fragment, through the ICashbackRouter contract.
 */
package ru.drarerex.cashback.routers

import ru.drarerex.cashback.ui.cashback.CashbackFragment
import ru.drarerex.cashback.ui.scanners.ScannersFragment
import ru.drarerex.core.routers.ICashbackRouter

class CashbackRouter : ICashbackRouter {

    override fun getCashbackFragment(url: String) = CashbackFragment.newInstance(url)

    override fun getScannersFragment() = ScannersFragment.newInstance()

}
