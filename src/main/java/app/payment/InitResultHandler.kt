/*
 * Maps an SDK initialization result to a readiness result and passes it to the callback. A config
 * error becomes NotReady carrying its message.
 */
package app.payment

import android.content.Context
import spay.sdk.SdkInstance
import spay.sdk.api.InitializationResult
import spay.sdk.api.SdkReadyCheckResult

internal class InitResultHandler(
    val onResult: (SdkReadyCheckResult) -> Unit,
    val sdk: SdkInstance,
    val context: Context,
) : (InitializationResult) -> Unit {
    override fun invoke(result: InitializationResult) {
        when (result) {
            is InitializationResult.ConfigError -> {
                onResult(SdkReadyCheckResult.NotReady(result.message))
            }
            InitializationResult.Success -> {
                // Only a successful initialization runs the readiness check against the stored
                // context.
                onResult(sdk.checkReady(context))
            }
        }
    }
}
