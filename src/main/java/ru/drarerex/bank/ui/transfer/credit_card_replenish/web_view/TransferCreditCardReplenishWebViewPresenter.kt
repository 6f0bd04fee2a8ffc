/*
 * Runs a card replenish payment's 3-D Secure check inside a web view, for either a TDS1 or a TDS2
 * flow chosen by tdsDetails.method. onFirstViewAttach loads the bank page. After each page load,
 * or each intercepted request, the view runs a script that reports form fields back through the
 * processJsScript callbacks. Reaching the redirect URL starts the TDS1 or TDS2 request, and a
 * captured cres value starts the challenge result request. Every path ends in a navigation action
 * that carries a TransferResult. tdsDetails must be set before the view attaches, and
 * setBrowserInfo must run before a TDS2 request can be sent.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view

import java.net.Inet4Address
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Locale
import java.util.TimeZone
import ru.dorlevan.mbdg.android.cardpay.dto.AuthRequestData
import ru.dorlevan.mbdg.android.cardpay.dto.CResRequest
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse
import ru.dorlevan.mbdg.android.cardpay.dto.Tds1Request
import io.reactivex.Completable
import ru.dorlevan.mbdg.android.cardpay.dto.PayDataState
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import ru.drarerex.bank.model.TransferCard2Card3dsDetails
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core.utils.subscribeOnMainThread

class TransferCreditCardReplenishWebViewPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferCreditCardReplenishWebViewFragment>() {

    /**
     * Must be assigned before onFirstViewAttach, because every flow reads its url, redirectUrl,
     * method and paymentId.
     */
    lateinit var tdsDetails: TransferCard2Card3dsDetails

    /**
     * Reads the PaRes and MD form fields of the loaded page and passes them to the HTMLOUT bridge,
     * which ends in processJsScriptPaResResult and processJsScriptMDResult.
     */
    private val tds1Script = "javascript:HTMLOUT.processPaResValue(document.getElementsByName('PaRes')[0].value); HTMLOUT.processMDValue(document.getElementsByName('MD')[0].value);"
    /**
     * Reads the cres form field of a TDS2 challenge page and passes it to
     * processJsScriptCResResult.
     */
    private val tds2Script = "javascript:HTMLOUT.processCresValue(document.getElementsByName('cres')[0].value);"
    /**
     * Holds the script chosen in onFirstViewAttach; it is null until then.
     */
    private var tdsScript: String? = null
    /**
     * Browser data built by setBrowserInfo; executeTds2 does nothing while it is null.
     */
    private var areq: AuthRequestData? = null
    private var paRes: String? = null
    private var md: String? = null
    private var cRes: String? = null
    /**
     * Taken from the latest TDS2 or cres response and sent with the status query that follows
     * TDS1.
     */
    private var validityKey: String? = null
    /**
     * Stops a second request from starting while one is in flight. Each error handler clears it,
     * and the TDS2 success handler clears it so that the cres request can run afterwards.
     */
    private var isProcessing = false
    /**
     * Set once a TDS2 challenge page is shown, so that intercepted requests start injecting the
     * cres script.
     */
    private var isCRes = false
    private val operationType = TransferOperationType.CARD_REPLENISH

    /**
     * Sends the captured challenge result for this payment. It does nothing while another request
     * runs or while no cres has been captured.
     */
    private fun executeCRes() {
        if (isProcessing) return
        val cRes = cRes ?: return
        isProcessing = true
        val request = CResRequest(
            cRes = cRes,
        )
        bankRepository.executeTDS2CRes(
            id = tdsDetails.paymentId,
            request = request,
        )
            .observeOnMainThread()
            .subscribe(this::onExecuteCResSuccess, this::onExecuteCResError)
            .putIn(disposables)
    }

    /**
     * Needs both PaRes and MD; if either one is missing, it returns without sending anything and
     * without setting isProcessing.
     */
    private fun executeTds1() {
        if (isProcessing) return
        val paRes = paRes ?: return
        val md = md ?: return
        isProcessing = true
        val request = Tds1Request(
            md = md,
            paRes = paRes,
        )
        bankRepository.executeTDS1(
            request = request,
        )
            .observeOnMainThread()
            .subscribe(this::onExecuteTds1Success, this::onExecuteTds1Error)
            .putIn(disposables)
    }

    private fun executeTds2() {
        if (isProcessing) return
        val areq = areq ?: return
        isProcessing = true
        bankRepository.executeTDS2(
            id = tdsDetails.paymentId,
            request = areq,
        )
            .observeOnMainThread()
            .subscribe(this::onExecuteTds2Success, this::onExecuteTds2Error)
            .putIn(disposables)
    }

    /**
     * Returns the host address of the first non-loopback IPv4 address found across all interfaces.
     * It returns null if there is none or if the lookup throws SocketException.
     */
    private fun getLocalIpAddress(): String? {
        try {
            val enumerationIf = NetworkInterface.getNetworkInterfaces()
            while (enumerationIf.hasMoreElements()) {
                val enumerationAddr = enumerationIf.nextElement().inetAddresses
                while (enumerationAddr.hasMoreElements()) {
                    val inetAddress = enumerationAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (e: SocketException) {
        }
        return null
    }

    private fun getStatus() {
        // Checks the payment status after a TDS1 request succeeds. If no validity key has been
        // received yet, orEmpty passes an empty string.
        bankRepository.getCard2CardStatus(validityKey.orEmpty(), tdsDetails.paymentId)
            .observeOnMainThread()
            .subscribe(this::onGetStatusSuccess, this::onGetStatusError)
            .putIn(disposables)
    }

    private fun onExecuteCResError(e: Throwable) {
        isProcessing = false
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(TransferResultType.ERROR, operationType, null)))
    }

    /**
     * Maps the payment state to a result type. COMPLETED, FAILED and PROCESSING map one to one;
     * any other state, or missing payment data, becomes ERROR.
     */
    private fun onExecuteCResSuccess(result: NetworkResponse<PaymentResponse>) {
        validityKey = result.body.paymentData?.validityKey
        val status = when (result.body.paymentData?.state) {
            PayDataState.COMPLETED -> TransferResultType.COMPLETED
            PayDataState.FAILED -> TransferResultType.FAILED
            PayDataState.PROCESSING -> TransferResultType.PROCESSING
            else -> TransferResultType.ERROR
        }
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(status, operationType, result.body.paymentData?.amount)))
    }

    private fun onExecuteTds1Error(e: Throwable) {
        isProcessing = false
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(TransferResultType.ERROR, operationType, null)))
    }

    private fun onExecuteTds1Success(result: NetworkResponse<*>) {
        getStatus()
    }

    private fun onExecuteTds2Error(e: Throwable) {
        isProcessing = false
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(TransferResultType.ERROR, operationType, null)))
    }

    /**
     * Handles the TDS2 response. With a redirect URL it shows the challenge page at
     * url?creq=value. It navigates right away when the state is COMPLETED, when the state is
     * FAILED, or when there is no redirect URL. For example, PROCESSING with a redirect URL only
     * shows the challenge, while PROCESSING without one navigates with PROCESSING.
     */
    private fun onExecuteTds2Success(result: NetworkResponse<PaymentResponse>) {
        isProcessing = false
        validityKey = result.body.paymentData?.validityKey
        if (result.body.paymentData?.otpHolder?.redirectDetails?.url != null) {
            val url = "${result.body.paymentData?.otpHolder?.redirectDetails?.url}?creq=${result.body.paymentData?.otpHolder?.redirectDetails?.creq}"
            isCRes = true
            viewState.showPage(url)
            viewState.setWebViewVisibility(true)
        }
        if (result.body.paymentData?.state != PayDataState.COMPLETED) {
            if (result.body.paymentData?.state == PayDataState.FAILED || result.body.paymentData?.otpHolder?.redirectDetails?.url == null) {
                val status = when (result.body.paymentData?.state) {
                    PayDataState.FAILED -> TransferResultType.FAILED
                    PayDataState.PROCESSING -> TransferResultType.PROCESSING
                    else -> TransferResultType.ERROR
                }
                viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(status, operationType, result.body.paymentData?.amount)))
            }
        } else {
            viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(
                TransferResult(TransferResultType.COMPLETED, operationType, result.body.paymentData?.amount)))
        }
    }

    private fun onGetStatusError(e: Throwable) {
        isProcessing = false
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(TransferResultType.ERROR, operationType, null)))
    }

    private fun onGetStatusSuccess(result: NetworkResponse<PaymentResponse>) {
        val status = when (result.body.paymentData?.state) {
            PayDataState.COMPLETED -> TransferResultType.COMPLETED
            PayDataState.FAILED -> TransferResultType.FAILED
            PayDataState.PROCESSING -> TransferResultType.PROCESSING
            else -> TransferResultType.ERROR
        }
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(TransferResult(status, operationType, result.body.paymentData?.amount)))
    }

    /**
     * Sends a screen-open analytics event.
     */
    fun log() {
        analyticsManager.logEvent(
            "open",
            "screen",
            "rb_replenish_3ds"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // TDS1 keeps the web view visible so the user can work with the bank page. Any other
        // method hides it and uses the cres script.
        tdsScript = if (tdsDetails.method == "TDS1") tds1Script else {
            viewState.setWebViewVisibility(false)
            tds2Script
        }
        viewState.showPage(tdsDetails.url)
    }

    fun processErrorActionClick() {
        // Navigates with a null result, unlike the error handlers, which pass an ERROR result.
        viewState.makeNavigationAction(ProcessTransferCreditCardReplenish(null))
    }

    fun processJsScriptCResResult(cRes: String) {
        // Keeps only the first real value. Later calls, the literal string undefined and empty
        // strings are ignored, so re-running the script on later pages cannot overwrite it.
        if (this.cRes == null && cRes != "undefined" && cRes.isNotEmpty()) this.cRes = cRes
    }

    fun processJsScriptMDResult(md: String) {
        if (this.md == null && md != "undefined" && md.isNotEmpty()) this.md = md
    }

    fun processJsScriptPaResResult(paRes: String) {
        if (this.paRes == null && paRes != "undefined" && paRes.isNotEmpty()) this.paRes = paRes
    }

    /**
     * Called when a page finishes loading. Loading the initial page itself does nothing.
     */
    fun processPageFinished(url: String?) {
        if (url != null && url == tdsDetails.url) return
        // Runs the injection on the main thread so that the view is driven from it.
        Completable.fromAction {
            viewState.injectParamsFromWebView(tdsScript)
        }
            .subscribeOnMainThread()
            .subscribe()
            .putIn(disposables)
        // Reaching the redirect URL hides the web view and starts the request for the active
        // method. A method other than TDS1 or TDS2 starts neither.
        if (url != null && url == tdsDetails.redirectUrl) {
            viewState.setWebViewVisibility(false)
            when (tdsDetails.method) {
                "TDS1" -> executeTds1()
                "TDS2" -> executeTds2()
            }
        }
        // Checked on every finished page, so the cres request starts on the first load after the
        // challenge field has been captured; the isProcessing guard blocks repeats while it runs.
        if (cRes != null) executeCRes()
    }

    fun processShouldInterceptRequest(url: String?) {
        if (url != null && url == tdsDetails.url) return
        // In TDS2, scripts are injected only after the challenge page appears, because no cres
        // field exists before that.
        if (!isCRes && tdsDetails.method == "TDS2") return
        Completable.fromAction {
            viewState.injectParamsFromWebView(tdsScript)
        }
            .subscribeOnMainThread()
            .subscribe()
            .putIn(disposables)
    }

    /**
     * Builds the TDS2 authentication request from the web view's browser values. The device's IPv4
     * address, default language and time zone ID are added to them.
     */
    fun setBrowserInfo(
        acceptHeader: String?,
        userAgent: String?,
        screenResolution: String?,
        httpHeaders: String?,
    ) {
        areq = AuthRequestData(
            cRes = null,
            acceptHeader = acceptHeader,
            ip = getLocalIpAddress(),
            isJavaEnabled = "false",
            jsEnabled = "true",
            language = Locale.getDefault().language,
            userAgent = userAgent,
            screenResolution = screenResolution,
            tzo = TimeZone.getDefault().id,
            http = httpHeaders,
        )
    }
}
