/*
 * Declares the commands a presenter can send to the goods scanner screen: flashlight toggle,
 * policy, options, preview, result, error, history, scanner interface and top tooltip. Annotated
 * methods run once, and unannotated ones keep their latest call for a re-attached view.
 */
package ru.drarerex.goods.ui.scanner

import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsSessionItem
import ru.drarerex.core.model.network.ResultModal

interface IGoodsScannerFragment : MvpView {

    @OneExecution
    fun onLightingClick()

    @OneExecution
    fun openGoodsPolicy(symName: String?)

    @OneExecution
    fun openMore(options: GoodsScanner?, policyRequired: Boolean)

    @OneExecution
    fun openPreview(product: GoodsProduct?, images: List<String>?, tooltip: String?, token: String?)

    @OneExecution
    fun openResult(modal: ResultModal?, token: String?)

    /**
     * No strategy annotation, so the latest call is kept and replayed to each view that attaches,
     * as the state class shows with AddToEndSingleStrategy.
     */
    fun showHistory(items: List<GoodsSessionItem>, historyTooltip: String?)

    @OneExecution
    fun showError(message: String?)

    fun showScannerInterface(data: GoodsScanner?)

    fun showTopTooltip(tooltip: String?)

}
