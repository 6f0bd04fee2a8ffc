package modern.payments.ecomAndroid.domain.model.request

/**
 * Tells the gateway that the 3DS method ran: the transaction id and whether it completed ("Y"/"N").
 */
data class Finish3dsMethodRequestBody(
    val bankInvoiceId: String,
    val threeDSServerTransId: String,
    val threeDSCompInd: String,
)
