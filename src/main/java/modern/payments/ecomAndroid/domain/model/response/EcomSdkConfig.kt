/*
 * Holds nullable lists of feature toggles and SSL pins, plus a three-level nested string map.
 */
package modern.payments.ecomAndroid.domain.model.response

data class EcomSdkConfig(
    val featuresToggle: List<FeatureToggle>?,
    val sslPins: List<String>?,
    val schemas:  Map<String, Map<String, Map<String, String>>>?
) {
    data class FeatureToggle(
        val name: String
    )
}
