/*
 * Runs a scanning screen. It opens a scanner session through the repository and caches it in
 * options, along with the agreement flags taken from its metadata. Each detected barcode is sent
 * down either the cheque path or the product path. A cheque may wait in rawValue until the policy
 * screen returns OK; a product scan replaces the local history with the server's session list and
 * opens a preview. Failures from every request go through handleError, and every subscription is
 * added to disposables.
 */
package ru.drarerex.goods.ui.scanner

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.GoodsProduct
import ru.drarerex.core.model.network.GoodsProductScanResult
import ru.drarerex.core.model.network.GoodsScanner
import ru.drarerex.core.model.network.GoodsSessionItem
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import com.google.mlkit.vision.barcode.common.Barcode

class GoodsScannerPresenter(
    private val goodsRepository: IGoodsRepository,
    private val analyticsManager: IAnalyticsManager
) : BaseMvpPresenter<IGoodsScannerFragment>() {

    /**
     * Mirror of the server's session goods, replaced whole on each product scan, so a position
     * from the rendered list indexes the same item here.
     */
    private val history = mutableListOf<GoodsSessionItem>()

    private var options: GoodsScanner? = null
    private var policyRequired: Boolean? = null
    private var symName: String? = null
    private var rawValue: String? = null

    /**
     * Only an explicit true defers the cheque. With null or false the code is sent at once; with
     * true it is stored and the policy screen opens.
     */
    private fun checkPolicyRequired(rawValue: String) {
        if (policyRequired != true) {
            processCheque(rawValue)
        } else {
            this.rawValue = rawValue
            viewState.openGoodsPolicy(symName)
        }
    }

    /**
     * A ClientException with a modal shows that modal, and one without a modal passes its message.
     * Any other throwable calls showError(null).
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is ClientException && throwable.modal != null) {
            showResultModal(throwable.modal)
        } else {
            viewState.showError(if (throwable is ClientException) throwable.message else null)
        }
    }

    /**
     * A cached session is reused instead of starting a new one.
     */
    private fun loadMetadata() {
        if (options != null) {
            onMetadataLoaded(options!!)
            return
        }

        goodsRepository.startScannerSession()
            .doOnSuccess {
                options = it
                policyRequired = it.metadata?.chequeAgreement?.required
                symName = it.metadata?.chequeAgreement?.symname
            }
            .observeOnMainThread()
            .subscribe({ onMetadataLoaded(it) }, { handleError(it) })
            .putIn(disposables)
    }

    /**
     * firstScan is read before the history is replaced, so the goods tooltip goes only with a scan
     * that starts from an empty history. For example, a first scan returning one item passes the
     * tooltip, and the next scan, with one item already in history, passes null.
     */
    private fun onBarcodeScanSended(response: GoodsProductScanResult) {
        options ?: return
        val product = response.goods ?: return
        val firstScan = history.isEmpty()
        history.replaceWith(response.sessionGoods ?: emptyList())
        viewState.showHistory(history, options?.metadata?.historyTooltip)
        showPreview(product, if (firstScan) options?.metadata?.goodsModalTooltip else null)
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "scanner")
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Renders the history before the session arrives, so the list can appear before any
        // request completes.
        viewState.showHistory(history, options?.metadata?.historyTooltip)
        loadMetadata()
    }

    fun onLightingClick() {
        analyticsManager.logEvent("click", "button", "scan_flash", null, "scanner")
        viewState.onLightingClick()
    }

    private fun onMetadataLoaded(data: GoodsScanner) {
        viewState.showScannerInterface(options)
    }

    private fun processCheque(code: String?) {
        goodsRepository.sendQrScan(options?.token, code!!)
            .map { it.modal!! }
            .observeOnMainThread()
            .subscribe({ showResultModal(it) }, { handleError(it) })
            .putIn(disposables)
    }

    fun processBarcodeDetected(barcode: Barcode) {
        // Without a loaded session nothing can be sent, so report an error after a second
        if (options == null) {
            Observable.timer(1, TimeUnit.SECONDS).observeOnMainThread().subscribe({
                viewState.showError(null)
            }, {}).putIn(disposables)
            return
        }

        // Codes of type 256 are cheques, all others are product barcodes
        if (barcode.format == 256) {
            // A barcode without a raw value is ignored.
            checkPolicyRequired(barcode.rawValue ?: return)
        } else {
            processProduct(barcode.rawValue ?: return)
        }
    }

    private fun processProduct(code: String) {
        goodsRepository.sendBarcodeScan(options?.token, code)
            .observeOnMainThread()
            .subscribe({onBarcodeScanSended(it)}, {handleError(it)})
            .putIn(disposables)
    }

    fun processBottomTooltipEnded() {
        analyticsManager.logEvent("click", "button", "close_notif", "bottom", "scanner")

        // Clearing the field on the cached options means any later render from options no longer
        // carries this tooltip.
        options?.metadata?.tooltip = null
        viewState.showTopTooltip(options?.metadata?.tooltip2)
    }

    fun processDialogResult(requestKey: String, data: Bundle) {
        when (requestKey) {
            "goods_more" -> {
                // If the bundle lacks the key, the current flag is kept, or true when it is still
                // unknown.
                policyRequired = data.getBoolean("policy_required", policyRequired ?: true)
            }
        }
    }

    fun processHelpActionClick() {
        analyticsManager.logEvent("click", "button", "scan_info", null, "scanner")

        options?.metadata?.helpScreen = null
        viewState.showScannerInterface(options)
    }

    fun processHistoryItemClick(position: Int) {
        // An out-of-range position or an item with a null id sends nothing.
        val itemId = history.getOrNull(position)?.id ?: return
        goodsRepository.getProduct(itemId, options?.token)
            .observeOnMainThread()
            .subscribe({ showPreview(it) }, { handleError(it) })
            .putIn(disposables)
    }

    fun processHistoryTooltipClick() {
        analyticsManager.logEvent("click", "button", "close_notif", "history", "scanner")

        options?.metadata?.historyTooltip = null
        viewState.showHistory(history, options?.metadata?.historyTooltip)
    }

    fun processMoreClick() {
        analyticsManager.logEvent("click", "button", "scan_more", null, "scanner")

        // The more screen opens only once a session exists, but the top tooltip is closed and
        // logged either way.
        if (options != null) {
            viewState.openMore(options!!, policyRequired ?: true)
        }
        processTopTooltipCloseClick()
    }

    fun processPolicyResult(result: ActivityResult) {
        // On OK, later cheques skip the policy screen, and the pending code is sent once and then
        // cleared. Any other result keeps both the flag and the pending code.
        if (result.resultCode == Activity.RESULT_OK) {
            policyRequired = false
            rawValue?.let { processCheque(it) }
            rawValue = null
        }
    }

    fun processTopTooltipCloseClick() {
        analyticsManager.logEvent("click", "button", "close_notif", "top", "scanner")

        options?.metadata?.tooltip2 = null
        viewState.showTopTooltip(options?.metadata?.tooltip2)
    }

    private fun showPreview(product: GoodsProduct, tooltip: String? = null) {
        // Icons come from the current history in order, and items without an image are skipped.
        val starIcons = history.mapNotNull { historyItem -> historyItem.image }
        viewState.openPreview(product, starIcons, tooltip, options?.token)
    }

    /**
     * A modal is dropped without notice when it is null or no session is loaded.
     */
    private fun showResultModal(modal: ResultModal?) {
        if (modal == null) return
        if (options == null) return
        viewState.openResult(modal, options?.token)
    }

}
