/*
 * Loads and presents the cashback details of one cheque. setChequeId must be called before the
 * view first attaches, because loading does nothing without an id. After the load, taps toggle
 * expanded rows or reveal all deals. Each tap redraws the whole screen from the cached cheque and
 * the two index sets, and every user action also logs an analytics event.
 */
package ru.drarerex.goods.ui.cheque_info

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.GoodsScannerChequeInfo
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class GoodsChequeInfoPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<IGoodsChequeInfoFragment>() {

    /**
     * Last loaded cheque, null until the first load succeeds; every redraw is skipped while it is
     * null.
     */
    private var data: GoodsScannerChequeInfo? = null
    private var chequeId: Long? = null
    /**
     * Indices of expanded rows. Nothing clears them, so a row that was open before a reload stays
     * open after it.
     */
    private val expandedDealItems = mutableSetOf<Int>()
    private val expandedProductItems = mutableSetOf<Int>()
    private var isShowDealAll = false

    override fun onFirstViewAttach() {
        loadData()
    }

    private fun onDataLoaded(data: GoodsScannerChequeInfo) {
        this.data = data

        viewState.setTransition(
            data.deals.isNullOrEmpty(),
            data.noCashbackLink.isNullOrEmpty()
        )
        viewState.showMetadataLoadingState(LoadingState.NONE)

        // With at most one deal there is nothing to collapse, so everything is shown
        isShowDealAll = data.deals.isNullOrEmpty() || data.deals?.size ?: 0 <= 1
        viewState.showData(data, expandedDealItems, expandedProductItems, isShowDealAll)
    }

    /**
     * Only a ClientException passes its message on; any other error shows the error state with a
     * null message.
     */
    private fun onMetadataLoadingError(throwable: Throwable) {
        (throwable as? ClientException)?.message.let { message ->
            viewState.showMetadataLoadingState(LoadingState.ERROR, message)
        }
    }

    fun expandDealMessage(index: Int) {
        // add returns false when the index is already present, so tapping index 3 twice first
        // opens that row and then closes it.
        if (!expandedDealItems.add(index)) {
            expandedDealItems.remove(index)
        }

        data?.let { data ->
            viewState.showData(data, expandedDealItems, expandedProductItems, isShowDealAll)
        }
        analyticsManager.logEvent("click", "button", "cashback_deal_info", screen = "cashback_receipt")
    }

    fun expandProductMessage(index: Int) {
        if (!expandedProductItems.add(index)) {
            expandedProductItems.remove(index)
        }

        data?.let { data ->
            viewState.showData(data, expandedDealItems, expandedProductItems, isShowDealAll)
        }
        analyticsManager.logEvent("click", "button", "cashback_good_info", screen = "cashback_receipt")
    }

    fun loadData() {
        // With a null id no request starts and the loading state is left as it was; each call with
        // an id starts a new request.
        chequeId?.let { chequeId ->
            viewState.showMetadataLoadingState(LoadingState.LOADING)

            goodsRepository.getChequeInfo(chequeId)
                .observeOnMainThread()
                .subscribe(::onDataLoaded, ::onMetadataLoadingError)
                .putIn(disposables)
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "cashback_receipt")
    }

    /**
     * Reveals every deal until the next successful load recomputes the flag from the deal count.
     */
    fun processMoreDealsClick() {
        if (data == null) return

        isShowDealAll = true
        viewState.showData(data!!, expandedDealItems, expandedProductItems, isShowDealAll)
        analyticsManager.logEvent("click", "button", "cashback_deal_more", screen = "cashback_receipt")
    }

    fun processNoCashbackClick() {
        analyticsManager.logEvent("click", "button", "cashback_no_report", screen = "cashback_receipt")
        // The guide opens only when an id is set, but the analytics event above is logged either
        // way.
        chequeId?.let { viewState.openHowTo(it) }
    }

    fun setChequeId(chequeId: Long?) {
        this.chequeId = chequeId
    }

    fun getChequeId(): Long? = chequeId
}
