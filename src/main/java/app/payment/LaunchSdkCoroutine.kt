/*
 * Starts the SDK launch task as a new coroutine in the given scope, handing it the context, the
 * result callback and the configuration. launchIn returns without waiting for the task.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import spay.sdk.SdkConfig
import spay.sdk.SdkLaunchTask

class LaunchSdkCoroutine(
    open val context: Context,
    open val callback: (Any?) -> Unit,
    open val sdkConfig: SdkConfig
) {

    fun launchIn(scope: CoroutineScope) {
        scope.launch(block = SdkLaunchTask(context, callback, sdkConfig, null))
    }

}
