package errors

/**
 * Validation exception
 * Exception is dispatched on Encrypted Card Data is null
 * */
internal data object EcomTokenRequestCardDataIsNullException :
    IllegalArgumentException("Encrypted card data cannot be null for new card payment mode")
