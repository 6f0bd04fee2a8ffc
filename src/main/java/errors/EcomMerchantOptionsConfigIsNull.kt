package errors

/**
 * Validation exception
 * Exception is dispatched on Merchant Options is Null
 * */
internal data object EcomMerchantOptionsConfigIsNull :
    IllegalArgumentException("Merchant Options is null")
