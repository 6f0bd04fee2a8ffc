// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.api

data class SPaySdkInitConfig(
    val signatureCheckEnabled: Boolean = true,
    val stage: SPayStage = SPayStage.Prod,
    val isAllowedFastPaymentWithAdditionalData: Boolean = false,
    val isAllowedToUseFpData: Boolean = false,
    val isEnabledDebugLogging: Boolean = false,
    val enableOutsideTouchCancelling: Boolean = true,
    val initializationResult: (InitializationResult) -> Unit,
)
