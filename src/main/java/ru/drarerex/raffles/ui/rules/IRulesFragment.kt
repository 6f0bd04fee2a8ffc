/*
 * View contract the rules presenter calls to show raffle info and to open a rules PDF by URL.
 */
package ru.drarerex.raffles.ui.rules

import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core_ui.ui.base.BaseView

interface IRulesFragment : BaseView {
    fun showRulesPdf(url: String)
    fun showInfo(info: RafflesInfoResponse)
}
