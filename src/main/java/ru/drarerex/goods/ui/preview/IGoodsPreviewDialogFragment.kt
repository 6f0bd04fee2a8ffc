/*
 * Lists the calls the presenter makes on the preview view; @OneExecution marks one-time actions,
 * and the unannotated ones, as the state class records them, are kept and replayed to views that
 * attach later.
 */
package ru.drarerex.goods.ui.preview

import androidx.fragment.app.Fragment
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductRatingResult

interface IGoodsPreviewDialogFragment : MvpView {

    @OneExecution
    fun showError(message: String?)

    @OneExecution
    fun showRatingChanged(goodsProductRating: GoodsProductRatingResult)

    fun showRatingUserValue(ratingValue: Int?)

    fun showData(info: GoodsProduct?, historyImages: List<String>, tooltip: String?)

    @OneExecution
    fun showFragment(fragment: Fragment)

    @OneExecution
    fun openDealDetails(fragment: Fragment)

    fun hideTooltip()

    @OneExecution
    fun finish()
}
