// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
// Launching the SDK does nothing here: nothing is paid.
package spay.sdk

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SdkLaunchTask(
    val context: Context,
    val callback: (Any?) -> Unit,
    val sdkConfig: SdkConfig,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
