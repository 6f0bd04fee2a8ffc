package errors

/**
 * Validation exception
 * Exception is dispatched on incorrect bank invoice id in EcomSdkInitConfig
 * */
internal data object EcomSdkInitConfigIncorrectBankInvoiceId :
    IllegalArgumentException("Incorrect bank invoice id")
