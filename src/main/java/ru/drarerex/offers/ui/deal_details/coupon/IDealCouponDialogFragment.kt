/*
 * Commands the presenter sends to the coupon dialog. Moxy delivers the OneExecution commands once
 * and does not replay them to a re-attached view, while showDealInfo and showCoupon carry no
 * strategy annotation.
 */
package ru.drarerex.offers.ui.deal_details.coupon

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

import ru.drarerex.core.model.network.DealCoupon
import ru.drarerex.core.model.network.DealResponse

interface IDealCouponDialogFragment : MvpView {

    fun showDealInfo(deal: DealResponse)

    fun showCoupon(coupon: DealCoupon)

    @OneExecution
    fun showCouponLoadingProgress()

    @OneExecution
    fun openLink(linkUrl: String)

    @OneExecution
    fun finish()

    @OneExecution
    fun showCopyAnimation()

    @OneExecution
    fun showError(message: String?)
}
