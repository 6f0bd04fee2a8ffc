package errors

/**
 * Validation exception
 * Exception is dispatched on incorrect bank invoice id in EcomSdkInitConfig
 * */
internal data object EcomSdkInitConfigIncorrectBankInvoiceId :
    IllegalArgumentException(message = "Incorrect bank invoice id")
