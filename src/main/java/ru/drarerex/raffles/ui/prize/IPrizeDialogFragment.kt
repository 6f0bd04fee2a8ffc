/*
 * View contract that the prize presenter drives: fill in the prize details, or hand navigation
 * over to another screen.
 */
package ru.drarerex.raffles.ui.prize

import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core_ui.ui.base.BaseView

interface IPrizeDialogFragment: BaseView {

    fun showInfo(info: RafflePrizeFull)
    fun showFragment(fragment: Fragment)
    fun switchToOffers()

}
