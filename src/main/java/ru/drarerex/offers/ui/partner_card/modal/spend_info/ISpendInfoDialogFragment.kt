/*
 * Moxy view contract for the spend-info dialog: content display, plus an error shown only once.
 */
package ru.drarerex.offers.ui.partner_card.modal.spend_info

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.PartnerSpendInfo

interface ISpendInfoDialogFragment : MvpView {

    fun showInfo(info: PartnerSpendInfo)

    @OneExecution
    fun showError(message: String?)
}
