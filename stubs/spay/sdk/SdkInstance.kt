// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk

import android.content.Context
import java.util.concurrent.atomic.AtomicReference
import spay.sdk.api.SdkReadyCheckResult

class SdkInstance {
    fun checkReady(context: Context): SdkReadyCheckResult = SdkReadyCheckResult.NotReady(SPaySdkApp.NOT_AVAILABLE)

    companion object {
        @JvmField
        val instanceHolder: AtomicReference<SdkInstance> = AtomicReference(SdkInstance())

        @JvmField
        var currentInstance: SdkInstance? = null
    }
}
