package modern.payments.ecomAndroid.domain.model.feature

/**
 * Who turns a feature on: the gateway's SDK config (system) or the merchant's setup.
 */
enum class EcomFeatureParam {
    ENABLED_BY_SYSTEM,
    ENABLED_BY_MERCHANT,
}
