/*
 * Moxy view contract for the earn-info dialog: showInfo is kept for replay, while showError and
 * openRules are delivered once.
 */
package ru.drarerex.offers.ui.partner_card.modal.earn_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.PartnerEarnInfo

interface IEarnInfoDialogFragment : MvpView {
    fun showInfo(info: PartnerEarnInfo)

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun openRules(url: String)
}
