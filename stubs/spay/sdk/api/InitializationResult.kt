// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.api

sealed class InitializationResult {
    object Success : InitializationResult()
    data class ConfigError(val message: String) : InitializationResult()
}
