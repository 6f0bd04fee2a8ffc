/*
 * Tracks two switches for each known feature, one set from the server config and one from the
 * merchant's setup, and reports a feature as on only when the first is true and the second is not
 * false. saveSdkConfig turns system switches on from the config's feature toggles and keeps its
 * schemas, while disableFeatures and saveSetupConfig set merchant switches. Schemas map
 * environment key to service key to parameter key to a base64 value, read through getServiceParam.
 */
package analytics

import app.config.Feature
import app.config.IdentifierType
import app.config.ServiceType
import app.ecom.ext.base64Decode
import app.ecom.ext.nullIfBlank
import app.payment.api.SdkOptionsRepository
import app.payment.api.UiStyleProvider
import environment.ConfigFlags
import environment.ServerType as Environment
import errors.EcomMerchantOptionsConfigIsNull
import modern.payments.ecomAndroid.api.EcomSdkFeature
import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig
import modern.payments.ecomAndroid.api.EcomSdkSetupConfig
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig

internal class FeatureRepositoryImpl(
    private val uiPreferencesRepository: UiStyleProvider
) : SdkOptionsRepository {

    /**
     * Null until saveSdkConfig receives a non-empty schemas map; after that only another non-empty
     * map replaces it.
     */
    private var schemas: Map<String, Map<String, Map<String, String>>>? = null
    private var merchantOptions: EcomSdkMerchantOptionsConfig? = null

    /**
     * The keys are fixed at these eight features and every switch starts false, so a feature reads
     * as off until both its switches have been set.
     */
    private val featureMap = mutableMapOf(
        Feature.SPAY to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.RESULT_VIEW to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.ENABLE_LOGGING to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.NEW_CARD to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.BINDING to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.SBP to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.CLICKSTREAM_METRICS to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        ),
        Feature.SSL to mutableMapOf(
            EcomFeatureParam.ENABLED_BY_SYSTEM to false,
            EcomFeatureParam.ENABLED_BY_MERCHANT to false
        )
    )

    /**
     * Only the five features that mapToSdkFeature maps get their merchant switch set, to true
     * unless listed; ENABLE_LOGGING, CLICKSTREAM_METRICS and SSL are left as they were. For
     * example, a list holding only PAY_BY_SBP sets SBP to false and RESULT_VIEW, SPAY, BINDING and
     * NEW_CARD to true, and an empty list sets all five to true.
     */
    override fun disableFeatures(disabledFeatures: List<EcomSdkFeature>) {
        for (feature in featureMap.keys) {
            mapToSdkFeature(feature)?.let { sdkFeature ->
                setFeatureFlag(feature, EcomFeatureParam.ENABLED_BY_MERCHANT, !disabledFeatures.contains(sdkFeature))
            }
        }
    }

    private fun mapToSdkFeature(feature: Feature): EcomSdkFeature? {
        return when (feature) {
            Feature.RESULT_VIEW -> EcomSdkFeature.RESULT_VIEW
            Feature.SBP -> EcomSdkFeature.PAY_BY_SBP
            Feature.SPAY -> EcomSdkFeature.PAY_BY_SPAY
            Feature.BINDING -> EcomSdkFeature.BINDING
            Feature.NEW_CARD -> EcomSdkFeature.NEW_CARD
            else -> null
        }
    }

    /**
     * Sets the merchant switch for logging from the setup config and passes its UI preferences on.
     */
    override fun saveSetupConfig(config: EcomSdkSetupConfig) {
        setFeatureFlag(Feature.ENABLE_LOGGING, EcomFeatureParam.ENABLED_BY_MERCHANT, config.enableLogging)
        uiPreferencesRepository.applyPreferences(config.ecomUiPreferences)
    }

    override fun saveMerchantOptions(config: EcomSdkMerchantOptionsConfig) {
        this.merchantOptions = config
    }

    /**
     * Throws until saveMerchantOptions has stored a value.
     */
    override val optionsConfig: EcomSdkMerchantOptionsConfig get() {
        return merchantOptions ?: throw EcomMerchantOptionsConfigIsNull
    }

    /**
     * A null or empty toggle list leaves every switch as it was, and toggles only turn system
     * switches on, so a feature enabled by an earlier config stays enabled.
     */
    override fun saveSdkConfig(config: EcomSdkConfig) {
        if (!config.featuresToggle.isNullOrEmpty()) {
            applyFeatureToggles(config)
        }
        if (!config.schemas.isNullOrEmpty()) {
            schemas = config.schemas
        }
    }

    /**
     * A feature missing from featureMap, or with its system switch off, is reported off; with the
     * system switch on, a merchant switch of false gives false and true gives true.
     */
    override fun isFeatureEnabled(featureName: Feature): Boolean {
        return featureMap[featureName]?.get(EcomFeatureParam.ENABLED_BY_SYSTEM) == true &&
                featureMap[featureName]?.get(EcomFeatureParam.ENABLED_BY_MERCHANT) != false
    }

    /**
     * Reads one switch alone, without combining it with the other; a missing feature or switch
     * reads as false.
     */
    override fun isFeatureActiveBy(featureName: Feature, activeBy: EcomFeatureParam): Boolean {
        return featureMap[featureName]?.get(activeBy) == true
    }

    // Falls back to the IFT_SERVER schema when the current environment has no value
    override fun getServiceParam(service: ServiceType, param: IdentifierType): String {
        // Each lookup decodes the value from base64 and treats a blank result as missing, so a
        // blank value in the current environment also falls through to IFT_SERVER; with neither
        // present the result is an empty string.
        return schemas?.get(ConfigFlags.currentEnvironment().key)
            ?.get(service.key)
            ?.get(param.key)?.base64Decode().nullIfBlank()
            ?: schemas?.get(Environment.IFT_SERVER.key)
                ?.get(service.key)
                ?.get(param.key)?.base64Decode().nullIfBlank()
            ?: ""
    }

    private fun applyFeatureToggles(config: EcomSdkConfig) {
        for (feature in featureMap.keys) {
            applyFeatureToggle(config, feature.featureName)
        }
    }

    private fun applyFeatureToggle(config: EcomSdkConfig, featureName: String) {
        // Only the first toggle whose name matches is used, and its presence alone turns the
        // system switch on; none of its other fields are read.
        val toggle = config.featuresToggle?.find { it.name == featureName }
        if (toggle != null) {
            when (featureName) {
                Feature.SBP.featureName -> {
                    setFeatureFlag(Feature.SBP, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.BINDING.featureName -> {
                    setFeatureFlag(Feature.BINDING, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.NEW_CARD.featureName -> {
                    setFeatureFlag(Feature.NEW_CARD, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.CLICKSTREAM_METRICS.featureName -> {
                    setFeatureFlag(Feature.CLICKSTREAM_METRICS, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.SHOW_SAVE_BINDING.featureName -> {
                    setFeatureFlag(Feature.SHOW_SAVE_BINDING, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.SPAY.featureName -> {
                    setFeatureFlag(Feature.SPAY, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.RESULT_VIEW.featureName -> {
                    setFeatureFlag(Feature.RESULT_VIEW, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.ENABLE_LOGGING.featureName -> {
                    setFeatureFlag(Feature.ENABLE_LOGGING, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }

                Feature.SSL.featureName -> {
                    setFeatureFlag(Feature.SSL, EcomFeatureParam.ENABLED_BY_SYSTEM, true)
                    return
                }
            }
        }
    }

    /**
     * Writes into the feature's existing switch map; for a feature that is not a key of featureMap
     * the call does nothing, so no feature can be added.
     */
    fun setFeatureFlag(
        featureName: Feature,
        activeBy: EcomFeatureParam,
        isEnabled: Boolean
    ) {
        featureMap[featureName]?.set(activeBy, isEnabled)
    }
}
