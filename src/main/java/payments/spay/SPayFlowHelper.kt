/*
 * Runs a payment through the SPay SDK and reports the outcome to the caller's callback as a
 * RequestState. launch builds an init config whose lambda receives the initialization result,
 * marks SPay as the current flow, then starts initialization. On success it checks SDK readiness;
 * when the SDK is ready it maps the preferred ecom method to an SDK method, builds a payment
 * request from merchant options and calls pay. The request's result handler turns each
 * PaymentResult into a RequestState through toFlowResult, while config errors and a not-ready
 * check report failures directly. Other initialization results call back nothing.
 */
package payments.spay

import android.app.Activity
import app.activity.ActivityLauncher
import app.ecom.ext.stripUuidDashes
import app.ecom.ext.trackIfLogging
import app.flow.setCurrentFlow
import app.flow.type.SPayFlow
import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import modern.payments.ecomAndroid.api.EcomSPayMethod
import payment.result.PaymentError
import payment.result.RequestState
import payment.state.PaymentState
import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

/**
 * Merchant details come from configRepository and the preferred SPay method from
 * ecomSdkOptionsRepository; each launch call sets up and runs a single payment.
 */
class SPayFlowHelper(
    private val configRepository: SdkConfigRepository,
    private val tracker: Tracker,
    private val ecomSdkOptionsRepository: SdkOptionsRepository
) : ActivityLauncher {

    /**
     * Logs each SDK outcome with its local session id and maps it one-to-one onto a RequestState;
     * only errors are logged at the default priority, the other outcomes at INFO.
     */
    private fun toFlowResult(paymentResult: PaymentResult) = when (paymentResult) {
        is PaymentResult.Error -> {
            tracker.track("SDK SPay operation error: ${paymentResult.merchantError}, ${paymentResult.localSessionId}")
            // Errors become a WhilePayment failure: no internet, missing data and timeout get
            // their own ConfigError carrying the SDK description, and any other merchant error,
            // null included, becomes Unknown with a possibly null description.
            RequestState.Failure(
                PaymentState.ErrorState.FailureState.WhilePayment(
                    when (val merchantError = paymentResult.merchantError) {
                        is MerchantError.NoInternetConnection -> PaymentError.ConfigError.NoInternet(
                            merchantError.description
                        )

                        is MerchantError.RequiredDataNotSent -> PaymentError.ConfigError.RequiredDataNotSent(
                            merchantError.description
                        )

                        is MerchantError.TimeoutException -> PaymentError.ConfigError.Timeout(
                            merchantError.description
                        )

                        else -> PaymentError.ConfigError.Unknown(merchantError?.description)
                    }
                )
            )
        }

        is PaymentResult.Cancel -> {
            tracker.track("SDK SPay operation canceled (${paymentResult.localSessionId})", priority = Tracker.LogPriority.INFO)
            RequestState.Canceled
        }

        is PaymentResult.Success -> {
            tracker.track("SDK SPay operation success (${paymentResult.localSessionId})", priority = Tracker.LogPriority.INFO)
            RequestState.Success
        }

        is PaymentResult.Processing -> {
            tracker.track("SDK SPay operation processing: ${paymentResult.localSessionId}", priority = Tracker.LogPriority.INFO)
            RequestState.Processing
        }
    }

    /**
     * Ecom variants with no listed match, and no preferred method, fall back to Default. WithPhoneNumber carries no number
     * here, because the number goes into the request's phoneNumber field.
     */
    private fun EcomSPayMethod?.toSPayMethod(): SPayMethod {
        return when (this) {
            EcomSPayMethod.WithBankInvoiceId -> SPayMethod.WithBankInvoiceId
            is EcomSPayMethod.WithBinding -> SPayMethod.WithBinding(this.bindingId)
            EcomSPayMethod.WithBonuses -> SPayMethod.WithBonuses
            EcomSPayMethod.WithPartPay -> SPayMethod.WithPartPay
            EcomSPayMethod.WithPaymentAccount -> SPayMethod.WithPaymentAccount
            is EcomSPayMethod.WithPhoneNumber -> SPayMethod.WithPhoneNumber
            EcomSPayMethod.WithoutRefresh -> SPayMethod.WithoutRefresh
            else -> SPayMethod.Default
        }
    }

    /**
     * The callback can run from inside SDK callbacks, once per path that reaches it.
     */
    override fun launch(activity: Activity, callback: (RequestState?) -> Unit) {
        // This SDK instance is captured by the init lambda and used there for both the readiness
        // check and pay.
        val sdkAppInstance = SPaySdkApp.getInstance()
        // This setup context is used only for the readiness check; the activity builds the request
        // and supplies the application for initialize.
        val context = configRepository.setupConfig.context

        // The trailing lambda is the initialization-result handler and drives the rest of the
        // flow.
        val spayConfig = SPaySdkInitConfig(
            signatureCheckEnabled = true,
            stage = SPayStage.Prod,
            isAllowedFastPaymentWithAdditionalData = true,
            isAllowedToUseFpData = true,
            isEnabledDebugLogging = false
        ) { result ->
            when (result) {
                InitializationResult.Success -> {
                    // Payment starts only after this readiness check answers.
                    sdkAppInstance.isReadyForSPaySdk(
                        context = context,
                        callback = { ready ->
                            when (ready) {
                                is SdkReadyCheckResult.NotReady -> {
                                    // A not-ready SDK is reported as a PayWithSPayFail failure
                                    // carrying a generic Unknown message, and no payment is
                                    // attempted.
                                    callback(
                                        RequestState.Failure(
                                            PaymentState.ErrorState.PayWithSPayFail(
                                                PaymentError.ConfigError.Unknown("Попробуйте повторить оплату")
                                            )

                                        )
                                    )
                                }

                                SdkReadyCheckResult.Ready -> {
                                    // A null preferred method maps to SPayMethod.Default.
                                    val method =
                                        ecomSdkOptionsRepository.optionsConfig.preferredSPayMethod.toSPayMethod()

                                    // The phone number is filled only when the preferred method is
                                    // WithPhoneNumber, otherwise it is empty. The bank invoice id
                                    // passes through stripUuidDashes, falling back to an empty
                                    // string on null. The result handler forwards the mapped
                                    // result to the caller's callback.
                                    val request = SPaymentRequest(
                                        activity = activity,
                                        apiKey = configRepository.merchantOptions.apiKey,
                                        bankInvoiceId = configRepository.merchantOptions.bankInvoiceId.stripUuidDashes() ?: "",
                                        orderId = configRepository.merchantOptions.orderNumber,
                                        merchantName = configRepository.merchantOptions.merchantLogin,
                                        redirectUrl = configRepository.merchantOptions.appPackageName,
                                        phoneNumber = (ecomSdkOptionsRepository.optionsConfig.preferredSPayMethod as? EcomSPayMethod.WithPhoneNumber)?.phoneNumber
                                            ?: "",
                                        resultHandler = { paymentResult ->
                                            callback(toFlowResult(paymentResult))
                                        },
                                    )

                                    // Logs the method and the request's string form just before
                                    // paying.
                                    tracker.track("SPay SDK is ready. Method: $method. Request: $request")
                                    sdkAppInstance.pay(method, request)
                                }
                            }
                        }
                    )
                }

                is InitializationResult.ConfigError -> {
                    // This message goes through trackIfLogging, which is given the options
                    // repository, not through a direct track call.
                    tracker.trackIfLogging(
                        options = ecomSdkOptionsRepository,
                        event = "Initialization Failed: ${result.message}",
                    )

                    // The SDK's config error message is passed on inside ConfigIsEmpty.
                    callback(
                        RequestState.Failure(
                            PaymentState.ErrorState.PayWithSPayFail(
                                PaymentError.ConfigError.ConfigIsEmpty(result.message)
                            )
                        )
                    )
                }

                else -> { }
            }
        }

        // Logs the init config before SPay becomes the current flow and initialization starts.
        tracker.track("SPayFlowHelper.pay() $spayConfig")

        // Set before initialize is called, so the current flow is SPay while initialization runs.
        setCurrentFlow(SPayFlow)

        // Initialization uses the activity's application; its result arrives in the lambda given
        // to spayConfig.
        sdkAppInstance.initialize(
            application = activity.application,
            config = spayConfig
        )
    }
}
