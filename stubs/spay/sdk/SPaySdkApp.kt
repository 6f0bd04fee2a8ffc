// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
// The stand-in answers unpaid: the SDK is never ready and no payment ever succeeds.
package spay.sdk

import android.app.Application
import android.content.Context
import spay.sdk.api.InitializationResult
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayMethod
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SdkReadyCheckResult
import spay.sdk.api.model.SPaymentRequest

class SPaySdkApp private constructor() {
    var sPaySdkMerchantOptionsRepository: Any? = null
    var requestListener: Any? = null
    private var config: SPaySdkInitConfig? = null

    fun initialize(application: Application, config: SPaySdkInitConfig) {
        this.config = config
        config.initializationResult(InitializationResult.Success)
    }

    fun initLocalSecuredSharedPrefs(context: Context) {}

    fun cacheConfigToSharedPreferences(config: SPaySdkInitConfig) {
        this.config = config
    }

    fun isReadyForSPaySdk(context: Context, callback: (SdkReadyCheckResult) -> Unit) {
        callback(SdkReadyCheckResult.NotReady(NOT_AVAILABLE))
    }

    fun pay(method: SPayMethod, request: SPaymentRequest) {
        request.resultHandler(PaymentResult.Error(null, MerchantError.RequiredDataNotSent(NOT_AVAILABLE)))
    }

    companion object {
        const val NOT_AVAILABLE = "SberPay is not available"
        private val instance = SPaySdkApp()

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
