package ru.drarerex.bank.ui.transfer.credit_card_replenish.confirm

import android.net.Uri
import ru.dorlevan.mbdg.android.core.api.transport.NetworkResponse
import java.net.URL
import ru.dorlevan.mbdg.android.cardpay.dto.CardAuthorizationMethodDto
import ru.dorlevan.mbdg.android.cardpay.dto.PayDataState
import ru.drarerex.bank.model.TransferCard2Card3dsDetails
import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation
import ru.drarerex.bank.model.TransferOperationType
import ru.drarerex.bank.model.TransferP2PDetails
import ru.drarerex.bank.model.TransferResponseCodeType
import ru.drarerex.bank.model.TransferResult
import ru.drarerex.bank.model.TransferResultType
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view.TransferCreditCardReplenishWebViewFragment
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.repositories.IBankRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.dorlevan.mbdg.android.cardpay.dto.Card2CardExecuteRequest
import ru.dorlevan.mbdg.android.cardpay.dto.PaymentResponse

/**
 * Drives the confirmation screen for replenishing a card by a card-to-card transfer. It shows the
 * prepared details and runs the transfer when the action is clicked. It then routes the server
 * answer to one of three places: an error screen, a 3-D Secure web view, or the result navigation.
 */
class TransferCreditCardReplenishConfirmPresenter(
    private val bankRepository: IBankRepository,
    private val analyticsManager: IAnalyticsManager,
) : BankMvpPresenter<ITransferCreditCardReplenishConfirmFragment>() {

    /**
     * Fixed as CARD_2_CARD and put into every TransferResult this presenter sends.
     */
    private val operationType = TransferOperationType.CARD_2_CARD

    /**
     * Must be assigned before the view first attaches and before any action click. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var details: TransferP2PDetails

    fun log() {
        analyticsManager.logEvent(
            "open", "screen", "rb_replenish_confirmation"
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The details are shown once, on first attach. Later view re-attachments rely on the view
        // state keeping them.
        viewState.showTransferDetails(details)
    }

    fun processActionClick() {
        analyticsManager.logEvent(
            "click", "button", "rb_replenish_confirmation",
            screen = "rb_replenish_confirmation"
        )
        executeTransfer()
    }

    fun processErrorActionClick() {
        analyticsManager.logEvent(
            "click", "button", "rb_replenish_finish",
            screen = "rb_smth_wrong_scr"
        )
        // Navigates with a null result. The network-error path instead passes an ERROR
        // TransferResult.
        viewState.makeNavigationAction(TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish(null))
    }

    fun processTransferErrorActionClick() {
        analyticsManager.logEvent(
            "click", "button", "rb_replenish_finish",
            screen = "rb_operation_declined"
        )
        viewState.makeNavigationAction(TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish(null))
    }

    private fun executeTransfer() {
        // Only the success handler resets this to NONE. The error handler leaves the screen by
        // navigation instead.
        viewState.showActionLoadingState(LoadingState.LOADING)

        val request = Card2CardExecuteRequest(
            paymentToken = null,
            source = "stub",
            otp = null
        )

        // Results are observed on the main thread because both handlers touch viewState. The
        // subscription is kept in disposables.
        bankRepository.executeTransferCard2Card(details.paymentId, request)
            .observeOnMainThread()
            .subscribe({
                onExecuteTransferSuccess(it)
            }, {
                onExecuteTransferError(it)
            }).putIn(disposables)
    }

    private fun onExecuteTransferSuccess(result: NetworkResponse<PaymentResponse>) {
        viewState.showActionLoadingState(LoadingState.NONE)

        // The listed codes all lead to the generic transfer-error screen, and CARP02061 leads to
        // the antifraud screen. Any other mapped code falls through to the payment-state handling.
        when (TransferResponseCodeType.map(result.body.result?.code)) {
            TransferResponseCodeType.CARP00064,
            TransferResponseCodeType.CARP00065,
            TransferResponseCodeType.CRDP00064,
            TransferResponseCodeType.CRDP00065,
            TransferResponseCodeType.CARP02056,
            TransferResponseCodeType.CARP02057,
            TransferResponseCodeType.CARP02014 -> {
                viewState.showTransferError()
            }

            TransferResponseCodeType.CARP02061 -> {
                viewState.showTransferAntifraudError()
            }

            else -> {
                val paymentData = result.body.paymentData
                // Both a null paymentData and any state not listed here become ERROR.
                val status = when (paymentData?.state) {
                    PayDataState.COMPLETED -> TransferResultType.COMPLETED
                    PayDataState.FAILED -> TransferResultType.FAILED
                    PayDataState.PROCESSING -> TransferResultType.PROCESSING
                    else -> TransferResultType.ERROR
                }

                // A non-null otpHolder means the payment waits for card authentication rather than
                // having finished.
                val otpHolder = paymentData?.otpHolder

                // A 3-D Secure confirmation is required: open it in the web view
                if (paymentData != null && otpHolder != null) {
                    val acsData = otpHolder.acsData
                    val threeDsMethodData = otpHolder.threeDsMethodData
                    val termUrl = acsData?.termUrl
                        ?.let { cutPortFromUrl(it) }
                    val notificationUrl = threeDsMethodData?.notificationUrl
                        ?.let { cutPortFromUrl(it) }

                    // Each elvis return here ends the handler with no navigation; the loading
                    // state is already NONE by this point. The ACS URL is preferred over the
                    // 3DS-method URL. For example, if acsData is null but threeDsMethodData.url is
                    // set, the latter is used.
                    val redirectUrl = acsData?.acsUrl ?: threeDsMethodData?.url ?: return
                    // The port-stripped termUrl is preferred over the port-stripped
                    // notificationUrl.
                    val webViewUrl = termUrl ?: notificationUrl ?: return
                    val authType = otpHolder.authMethod?.name ?: return
                    val transactionId = paymentData.transactionId ?: return
                    val description = paymentData.description
                    // A normal 3-D Secure answer may carry no errorCode; it then counts as 0, no
                    // error.
                    val errorCode = paymentData.errorCode ?: 0

                    // The query parameters depend on the method. TDS1 adds MD, TermUrl and PaReq.
                    // TDS2 adds the notification URL, the server transaction id and the method
                    // data. These parameters carry the original URLs, port included, while
                    // webViewUrl carries the stripped ones. Any other method ends the handler.
                    val directWebViewUrl = when (otpHolder.authMethod) {
                        CardAuthorizationMethodDto.TDS1 -> {
                            Uri.parse(redirectUrl).buildUpon()
                                .appendQueryParameter("MD", acsData?.md)
                                .appendQueryParameter("TermUrl", acsData?.termUrl)
                                .appendQueryParameter("PaReq", acsData?.paReq)
                                .build().toString()
                        }

                        CardAuthorizationMethodDto.TDS2 -> {
                            Uri.parse(redirectUrl).buildUpon()
                                .appendQueryParameter(
                                    "threeDSMethodNotificationURL",
                                    threeDsMethodData?.notificationUrl
                                )
                                .appendQueryParameter(
                                    "threeDSServerTransId",
                                    threeDsMethodData?.serverTransId
                                )
                                .appendQueryParameter(
                                    "threeDSMethodData",
                                    threeDsMethodData?.methodData
                                )
                                .build().toString()
                        }

                        else -> return
                    }

                    // Bundles the URL to load, the port-stripped URL, the method name, the
                    // transaction id, the description and the error code for the web view
                    // fragment.
                    val transferDetails = TransferCard2Card3dsDetails(
                        directWebViewUrl, webViewUrl, authType, transactionId, description, errorCode
                    )
                    viewState.makeNavigationAction(
                        TransferCreditCardReplenishNavigation.PushFragment(
                            TransferCreditCardReplenishWebViewFragment.newInstance(
                                transferDetails
                            )
                        )
                    )
                } else {
                    // This is reached when there is no OTP holder. A FAILED state stays on this
                    // screen with the error view. COMPLETED, PROCESSING and ERROR leave with a
                    // result that carries the amount, which is null when paymentData is null.
                    if (status == TransferResultType.FAILED) {
                        viewState.showTransferError()
                    } else {
                        viewState.makeNavigationAction(
                            TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish(
                                TransferResult(status, operationType, paymentData?.amount)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Any failure of the request is logged, then reported as an ERROR result with no amount.
     */
    private fun onExecuteTransferError(throwable: Throwable) {
        analyticsManager.logErrorEventIfNeeded(
            "bank_replenish", throwable
        )
        viewState.makeNavigationAction(
            TransferCreditCardReplenishNavigation.ProcessTransferCreditCardReplenish(
                TransferResult(TransferResultType.ERROR, operationType)
            )
        )
    }

    // Rebuilds the URL from protocol, host and file only, dropping the port
    private fun cutPortFromUrl(url: String): String {
        val urlObj = URL(url)
        return URL(urlObj.protocol, urlObj.host, urlObj.file).toString()
    }

}
