/*
 * Reports a config error through the merchant's initialization callback on reinitialization. It
 * reads the stored init config from the repository, which must be a MerchantOptionsStore. If that
 * config is null it throws SdkErrors.missingConfig instead, so the callback runs only when a
 * config exists.
 */
package app.payment

import spay.sdk.SPaySdkApp
import spay.sdk.api.InitializationResult

class ReinitializeConfigErrorLambda(
    private val app: SPaySdkApp,

    ) : () -> Unit {

    override fun invoke() {
        val config = (app.sPaySdkMerchantOptionsRepository as MerchantOptionsStore).initConfig
            ?: throw SdkErrors.missingConfig

        val inializationResult = config.initializationResult
        inializationResult.invoke(
            InitializationResult.ConfigError(
                "SPaySdkApp initialize with exception : merchantConfig is null on " +
                        "reinitialization. Please initialize SDK again."
            )
        )
    }
}
