/*
 * Drives the goods scan history screen: it loads history in pages from the goods repository into
 * one shared list that the view shows, and fetches the top and bottom banners depending on what
 * each page returns. A receipt QR code is read from a picked image in four steps: the URI is saved
 * to a temp file, the file is decoded by a QR-only ML Kit scanner, the first raw value is sent to
 * the repository, and on success a history reload is asked for. Subscriptions to repository
 * subjects for ratings and product scans change that list and the reload flag. Every result is
 * observed on the main thread before it reaches the view, and each subscription is added to
 * disposables.
 */
package ru.drarerex.goods.ui.scan_history

import android.net.Uri
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import java.io.File
import java.io.IOException
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.managers.IFileManager
import ru.drarerex.core.managers.IFirebaseManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.GoodsChequeResult
import ru.drarerex.core.model.network.GoodsProductRating
import ru.drarerex.core.model.network.GoodsScanHistory
import ru.drarerex.core.model.network.GoodsScannerHistoryItem
import ru.drarerex.core.model.network.LinkType
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.IDashboardRepository
import ru.drarerex.core.repositories.IGoodsRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.core_ui.utils.replaceWith
import ru.drarerex.goods.ui.card.GoodsCardFragment

class GoodsScanHistoryPresenter(
    private val goodsRepository: IGoodsRepository,
    private val dashboardRepository: IDashboardRepository,
    private val firebaseManager: IFirebaseManager,
    private val analyticsManager: IAnalyticsManager,
    private val fileManager: IFileManager,
) : BaseMvpPresenter<IGoodsScanHistoryFragment>() {

    /**
     * Starts true so that the first reload fetches. It is cleared after every loaded page and set
     * again only when a product scan event arrives, so a reload with nothing new is skipped.
     */
    private var needReload = true
    private var invalidQrModal: ResultModal? = null
    private var topBanner: BannerResponse? = null
    private var bottomBanner: BannerResponse? = null

    private val products = mutableListOf<GoodsScannerHistoryItem>()
    /**
     * Paging cursor for the next request. Null means either that the next request is a fresh
     * reload or that no further page exists.
     */
    private var lastElementId: Long? = null

    /**
     * The scanner is kept for the presenter's lifetime and closed in onDestroy.
     */
    private val qrScanner = BarcodeScanning.getClient(
        BarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
    )

    /**
     * Metadata loads at the same time as the subscriptions are made. Until it arrives,
     * invalidQrModal is null and a failed QR read shows nothing.
     */
    override fun onFirstViewAttach() {
        loadMetadata()
        listenRatings()
        listenProductScans()
    }

    override fun onDestroy() {
        try {
            // An IOException from close is ignored so that super.onDestroy still runs.
            qrScanner.close()
        } catch (e: IOException) {
            // ignore
        }
        super.onDestroy()
    }

    fun log() {
        analyticsManager.logEvent("open", "screen", "cashback_history")
    }

    internal fun handleError(throwable: Throwable) {
        // A ClientException shows its modal if it has one, otherwise its message. Any other error
        // shows a generic error (null message).
        when (throwable) {
            is ClientException -> {
                if (throwable.modal != null) {
                    throwable.modal?.also {
                        viewState.showResult(it)
                    }
                } else {
                    viewState.showError(throwable.message)
                }
            }
            else -> viewState.showError(null)
        }
    }

    private fun listenProductScans() {
        goodsRepository.getProductScansSubject()
            .observeOnMainThread()
            .subscribe({
                needReload = true
            }, {})
            .putIn(disposables)
    }

    private fun listenRatings() {
        goodsRepository.getRatingsSubject()
            .observeOnMainThread()
            .subscribe(this::onRatingChanged, {})
            .putIn(disposables)
    }

    /**
     * Errors are swallowed. The only effect of this call is storing the invalid-QR modal.
     */
    private fun loadMetadata() {
        goodsRepository.getScannerMetadata()
            .doOnSuccess {
                invalidQrModal = it.invalidQRModal
            }
            .observeOnMainThread()
            .subscribe({}, {})
            .putIn(disposables)
    }

    /**
     * The !! turns a null or empty banner list into an error, which the empty handler swallows. No
     * banner is shown and topBanner keeps its previous value.
     */
    private fun loadTopBanner(place: String) {
        dashboardRepository.getBanners(place)
            .map { bannerListResponse ->
                bannerListResponse.elements?.firstOrNull()!!
            }
            .doOnSuccess { bannerResponse -> topBanner = bannerResponse }
            .observeOnMainThread()
            .subscribe({ viewState.showTopBanner(it) }, {})
            .putIn(disposables)
    }

    /**
     * Same flow as the top banner, but it fills bottomBanner and the bottom slot.
     */
    private fun loadBottomBanner(place: String) {
        dashboardRepository.getBanners(place)
            .map { bannerListResponse ->
                bannerListResponse.elements?.firstOrNull()!!
            }
            .doOnSuccess { bannerResponse -> bottomBanner = bannerResponse }
            .observeOnMainThread()
            .subscribe({ viewState.showBottomBanner(it) }, {})
            .putIn(disposables)
    }

    fun loadHistory(isReload: Boolean = true) {
        // Worked cases: loadHistory(false) with a null cursor returns because there is no next
        // page; loadHistory(true) while needReload is false returns because nothing changed. Any
        // other call fetches, and a reload first resets the cursor so it starts from the first
        // page.
        if ((!isReload && lastElementId == null) || (isReload && !needReload)) return
        if (isReload) lastElementId = null

        goodsRepository.getScanHistory(lastElementId = lastElementId)
            .observeOnMainThread()
            .subscribe(
                { onHistoryLoaded(it, isReload) },
                this::handleError
            )
            .putIn(disposables)
    }

    /**
     * Clearing needReload here means later reloads do nothing until a new scan event sets it
     * again.
     */
    private fun onHistoryLoaded(result: GoodsScanHistory, isReload: Boolean) {
        needReload = false
        val loadedElements = result.elements ?: emptyList()

        if (isReload) {
            products.replaceWith(loadedElements)
        } else {
            products.addAll(loadedElements)
        }

        // If hasMore is false the cursor becomes null and paging stops. If hasMore is true or
        // null, a page ending with elementId 57 makes the next request pass 57. An empty page also
        // yields null, which stops paging.
        lastElementId = if (result.hasMore == false) null else loadedElements.lastOrNull()?.elementId
        viewState.showHistory(products, isReload, result.empty)

        val topBannerPlace = result.topBannerPlace

        // The top banner is requested only on a reload with a non-empty list, so it is not fetched
        // again for each appended page.
        if (isReload && products.isNotEmpty() && topBannerPlace != null) {
            loadTopBanner(topBannerPlace)
        }

        val bottomBannerPlace = result.bottomBannerPlace

        // The bottom banner is requested only once the last page has loaded and the list is not
        // empty.
        if (result.hasMore == false && products.isNotEmpty() && bottomBannerPlace != null) {
            loadBottomBanner(bottomBannerPlace)
        }
    }

    /**
     * A decoding failure shows the invalid-QR modal, if metadata has supplied one.
     */
    internal fun onScanQrCodes(file: File) {
        firebaseManager.scanBarcode(qrScanner, file)
            .observeOnMainThread()
            .subscribe(this::onQrCodesScanned) { invalidQrModal?.also { viewState.showResult(it) } }
            .putIn(disposables)
    }

    internal fun onQrCodesScanned(qrCodes: List<Barcode>) {
        // Only the first detected code is used. No codes, or a code without a raw value, counts as
        // an invalid QR.
        val qrValue = qrCodes.firstOrNull()?.rawValue
        if (qrValue == null) {
            invalidQrModal?.also { viewState.showResult(it) }
            return
        }

        goodsRepository.sendQrScan(null, qrValue)
            .observeOnMainThread()
            .subscribe(this::onQrScanSent, this::handleError)
            .putIn(disposables)
    }

    internal fun onQrScanSent(result: GoodsChequeResult) {
        // This uses the default isReload = true, so it fetches only if needReload has already been
        // set true, for example by the product scans subject.
        loadHistory()
        result.modal?.also { viewState.showResult(it) }
    }

    internal fun onRatingChanged(rating: Pair<Long, GoodsProductRating>) {
        // Items are matched by product id, not by position, so every history entry for the rated
        // product is flagged before the view refreshes.
        val ratedProducts = products.filter { it.id == rating.first }
        for (ratedProduct in ratedProducts) {
            ratedProduct.ratedByUser = true
        }
        viewState.showProductsRated()
    }

    /**
     * An out-of-range position is ignored. The return inside also leaves the whole function when
     * the item has no id.
     */
    fun processProductClick(position: Int) {
        products.getOrNull(position)?.also {
            if (it.id == null) return
            viewState.makeNavigationAction(
                MainNavigationAction.PushFragment(
                    GoodsCardFragment.newInstance(it.id!!, elementId = it.elementId)
                )
            )
        }
    }

    fun processRatingChanged(position: Int, rating: Float) {
        products.getOrNull(position)?.also {
            if (it.id == null) return
            // The float rating is truncated, so 3.9 is sent as 3. Send errors are ignored.
            goodsRepository.sendProductRating(it.id!!, rating.toInt())
                .observeOnMainThread()
                .subscribe(
                    { response -> response.microalert?.also { alert -> viewState.showMicroAlert(alert) } },
                    {}
                )
                .putIn(disposables)
        }
    }

    fun processImagePickerResult(uri: Uri?) {
        uri?.also {
            // The picked image is copied to a temp file and then decoded. If saving fails, an
            // image processing error is shown. A null URI, such as a cancelled pick, does nothing.
            fileManager.saveToTempFile(it)
                .observeOnMainThread()
                .subscribe(
                    this::onScanQrCodes,
                    { viewState.showImageProcessingError() }
                )
                .putIn(disposables)
        }
    }

    fun processTopBannerClick() {
        // The link type of the top banner picks the action. The two cheque types log an analytics
        // click and open an in-screen flow. Any other type opens the link. With no banner or no
        // link nothing happens.
        when (topBanner?.link?.type) {
            LinkType.CHEQUE_FORM -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "manually",
                    screen = "scanner_scan_history"
                )
                viewState.openChequeForm()
            }
            LinkType.CHEQUE_UPLOAD -> {
                analyticsManager.logEvent(
                    "click",
                    "button",
                    "receipt_photo",
                    screen = "scanner_scan_history"
                )
                viewState.openImagePicker()
            }
            else -> topBanner?.link?.also { link ->
                viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
            }
        }
    }

    fun processBottomBannerClick() {
        bottomBanner?.link?.also { link ->
            viewState.makeNavigationAction(MainNavigationAction.OpenByLink(link))
        }
    }

    fun processTopBannerAdLabelClick() {
        // Opens the advertising dialog only when the loaded banner has a creative id.
        topBanner?.ordCreative?.id?.also {
            viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))
        }
    }

    fun processBottomBannerAdLabelClick() {
        bottomBanner?.ordCreative?.id?.also {
            viewState.makeNavigationAction(MainNavigationAction.OpenAdvertisingDialog(it))
        }
    }
}
