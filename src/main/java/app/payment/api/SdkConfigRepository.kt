/*
 * Declares the SDK configuration store. Setup config and merchant options are set directly, while
 * the SDK and SBP configs are loaded by suspend calls. The SBP config is exposed as a StateFlow
 * whose value may be null.
 */
package app.payment.api

import kotlinx.coroutines.flow.StateFlow
import java.io.IOException
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig

interface SdkConfigRepository {

    val setupConfig: EcomSdkSetupConfig

    val merchantOptions: EcomSdkMerchantOptionsConfig

    val sdkConfig: EcomSdkConfig

    val sbpConfigFlow: StateFlow<EcomSbpConfig?>
    fun setSetupConfig(sdkSetupConfig: EcomSdkSetupConfig)

    @Throws(IOException::class)
    fun setMerchantOptions(options: EcomSdkMerchantOptionsConfig)

    suspend fun loadSdkConfig()

    suspend fun loadSbpConfig()
}
