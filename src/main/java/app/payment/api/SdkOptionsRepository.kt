/*
 * Declares a contract for saving setup config, merchant options and SDK config, and for disabling
 * features. It also answers queries for per-service identifier parameters and for whether a
 * feature is enabled or active by a given parameter. BaseNetworkRepository passes an
 * implementation to its exception tracking.
 */
package app.payment.api

import app.config.Feature
import app.config.IdentifierType
import app.config.ServiceType
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig

interface SdkOptionsRepository {

    val optionsConfig: EcomSdkMerchantOptionsConfig

    fun saveSetupConfig(config: EcomSdkSetupConfig)

    fun saveMerchantOptions(config: EcomSdkMerchantOptionsConfig)

    /**
     * The nullable return leaves callers to handle a parameter with no value.
     */
    fun getServiceParam(service: ServiceType, param: IdentifierType): String?

    fun disableFeatures(disabledFeatures: List<EcomSdkFeature>)

    fun saveSdkConfig(config: EcomSdkConfig)

    fun isFeatureEnabled(feature: Feature): Boolean

    fun isFeatureActiveBy(feature: Feature, activeBy: EcomFeatureParam): Boolean
}
