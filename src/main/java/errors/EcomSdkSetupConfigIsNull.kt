package errors

/**
 * Validation exception
 * Exception is dispatched on [EcomSdkSetupConfig] is null
 * */
internal data object EcomSdkSetupConfigIsNull :
    IllegalArgumentException("Setup config is null")
