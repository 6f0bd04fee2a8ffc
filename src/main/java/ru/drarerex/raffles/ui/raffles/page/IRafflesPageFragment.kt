/*
 * Contract for a single raffle page: it shows the prize list and errors, opens other fragments or
 * dialogs, shows a type's content and shows winners from a URL.
 */
package ru.drarerex.raffles.ui.raffles.page

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core_ui.ui.base.BaseView

interface IRafflesPageFragment: BaseView {
    fun updateRafflePrizes(raffles: List<RafflePrizeFull>)
    fun showError(message: String?)
    fun showFragment(fragment: Fragment)
    fun showDialogFragment(dialogFragment: DialogFragment)
    fun showTypeContent(type: RaffleType)
    fun showWinners(url: String)
}
