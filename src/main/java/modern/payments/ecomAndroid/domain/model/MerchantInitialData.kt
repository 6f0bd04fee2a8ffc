/*
 * Holds the merchant credentials and order identifiers; toMerchantData fills authorization from
 * the config's apiKey.
 */
package modern.payments.ecomAndroid.domain.model

data class MerchantInitialData(
    val authorization: String,
    val merchantLogin: String,
    val bankInvoiceId: String,
    val orderNumber: String
)
