package modern.payments.ecomAndroid.domain.model

import app.ecom.ext.formatUuid
import app.ecom.ext.isHex32

import modern.payments.ecomAndroid.api.EcomSdkMerchantOptionsConfig

/**
 * apiKey becomes authorization. An id that is not 32 hex digits passes through unchanged.
 */
internal fun EcomSdkMerchantOptionsConfig.toMerchantData() = MerchantInitialData(
        authorization = this.apiKey,
        merchantLogin = this.merchantLogin,
        // a bare 32-digit hex id is reformatted; a failed reformat yields an empty id
        bankInvoiceId = if (this.bankInvoiceId.isHex32()) this.bankInvoiceId.formatUuid() ?: "" else this.bankInvoiceId,
        orderNumber = this.orderNumber
)
