/*
 * The contract the presenter uses to hand the view the bonus to render, which may be null.
 */
package ru.drarerex.offers.ui.partner_details.modal.info_debit

import ru.drarerex.core.model.network.SpendableBonus
import ru.drarerex.core_ui.ui.base.BaseView

interface IDebitInfoDialogFragment : BaseView {

    fun initView(spendableBonus: SpendableBonus?)
}
