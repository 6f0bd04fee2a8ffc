package errors

/**
 * Validation exception
 * Exception is dispatched on Binding Id is null
 * */
internal data object EcomTokenRequestBindingIdIsNullException :
    IllegalArgumentException("Binding ID cannot be null for binding card payment mode")
