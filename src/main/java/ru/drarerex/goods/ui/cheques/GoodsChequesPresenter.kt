/*
 * Loads cheques page by page from the goods repository and keeps the accumulated list that the
 * view shows. A reload starts with no cursor and replaces the list; later pages are appended and
 * move the cursor to the last received id. The cheque-scan subscription only marks the list stale,
 * so the next reload request actually fetches. Errors are turned into messages for the view.
 */
package ru.drarerex.goods.ui.cheques

import android.os.Bundle
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.GoodsScannerCheque
import ru.drarerex.core.model.network.GoodsScannerCheques
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith

class GoodsChequesPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IGoodsChequesFragment>() {

    // Id of the last loaded cheque, used as the page cursor; null when there are no more pages
    private var lastElementId: Long? = null

    private val cheques = mutableListOf<GoodsScannerCheque>()
    private var needReload = true

    override fun onFirstViewAttach() {
        listenChequeScans()
    }

    private fun listenChequeScans() {
        (goodsRepository.getChequeScansSubject().observeOnMainThread())
            .subscribe({ needReload = true }, {})
            .putIn(disposables)
    }

    fun loadCheques(isReload: Boolean = true) {
        // A next-page request with no cursor means the last page was reached; a reload is skipped
        // unless the first attach or a scan left needReload true.
        if (!isReload && lastElementId == null) return
        if (isReload && !needReload) return
        if (isReload) {
            lastElementId = null
        }

        goodsRepository.getCheques(lastElementId = lastElementId)
            .observeOnMainThread()
            .subscribe(
                {
                    onChequesLoaded(it, isReload)
                },
                this::handleError
            )
            .putIn(disposables)
    }

    private fun onChequesLoaded(
        result: GoodsScannerCheques,
        reload: Boolean
    ) {
        needReload = false

        val newCheques = result.elements.orEmpty()
        if (reload) {
            cheques.replaceWith(newCheques)
        } else {
            cheques += newCheques
        }

        // A null hasMore counts as more pages. For example, 20 elements ending with id 57 and
        // hasMore true give cursor 57, while an empty page gives null and stops paging.
        lastElementId = if (result.hasMore == false) {
            null
        } else {
            result.elements.orEmpty().lastOrNull()?.id
        }

        viewState.showCheques(
            cheques = cheques,
            isReload = reload,
            empty = result.empty
        )
    }

    internal fun handleError(throwable: Throwable) {
        // Only ClientException messages reach the user; other errors pass null so the view shows
        // its generic text.
        if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "cashback_receipts")
    }

    fun processChequeClick(position: Int) {
        // Out-of-range positions are ignored, and only verified cheques with an id open details.
        cheques.getOrNull(position)
            ?.let { cheque ->
                val isVerified = cheque.verified == true
                val id = cheque.id
                if (isVerified && id != null) {
                    viewState.openCheque(id)
                }
            }
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "goods_cheque_source" -> loadCheques()
        }
    }

    fun processEmptyActionClick() {
        viewState.showChequeSourceChooser()
    }
}
