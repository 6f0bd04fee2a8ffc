/*
 * Holds the inputs for one payment: merchant credentials, invoice and order identifiers, an
 * optional preferred payment method, and a callback that receives an EcomSdkResult. The result is
 * a sealed hierarchy of four outcomes, each with an optional local session id. Waiting and Error
 * also carry HTTP and error details.
 */
package modern.payments.ecomAndroid.api

import android.content.Context

data class EcomSdkMerchantOptionsConfig(
    val context: Context,
    val bankInvoiceId: String,
    val apiKey: String,
    val merchantLogin: String,
    val orderNumber: String,
    val appPackageName: String,
    val preferredSPayMethod: EcomSPayMethod? = null,
    val callback: (EcomSdkResult) -> Unit
) {
    /**
     * Each subclass overrides localSessionId in its own constructor, so the value is part of that
     * subclass's equals, copy and toString.
     */
    sealed class EcomSdkResult(open var localSessionId: String? = null) {
        data class Success(override var localSessionId: String? = null) :
            EcomSdkResult(localSessionId)

        data class Waiting(
            val httpCode: String? = null,
            val errorCode: String? = null,
            val description: String? = null,
            val bankInvoiceId: String? = null,
            override var localSessionId: String? = null,
        ) :
            EcomSdkResult(localSessionId)

        data class Error(
            val httpCode: String? = null,
            val errorCode: String? = null,
            val description: String? = null,
            val bankInvoiceId: String? = null,
            override var localSessionId: String? = null,
        ) : EcomSdkResult(localSessionId)

        data class Cancel(override var localSessionId: String? = null) :
            EcomSdkResult(localSessionId)
    }
}

/**
 * Returns false when apiKey, merchantLogin or bankInvoiceId is empty or whitespace only; for
 * example, a merchantLogin of " " fails. orderNumber and appPackageName are not checked.
 */
fun EcomSdkMerchantOptionsConfig.isValid() = !apiKey.isNullOrBlank()
        && !merchantLogin.isNullOrBlank() && !bankInvoiceId.isNullOrBlank()
