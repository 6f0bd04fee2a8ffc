package app.ecom.ext

import android.content.Context
import environment.ConfigFlags
import environment.ServerType
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import java.io.IOException

/**
 * Every ServerType needs a branch here, so adding a server type fails to compile until it gets a
 * URL.
 */
// The system property ecom.gateway.url (set by the gateway stand-in in tests) overrides the host.
internal fun baseUrl(): String = System.getProperty("ecom.gateway.url") ?:
    when (ConfigFlags.serverType()) {
        ServerType.PROD_SERVER -> "https://gate1.checkout.example/"
        ServerType.SANDBOX_SERVER -> "https://ift.gate2.checkout.example/"
        // Local mocks use the IFT host.
        ServerType.IFT_SERVER, ServerType.LOCAL_MOCKS -> "https://ift.gate1.checkout.example/"
        ServerType.PSI_SERVER -> "https://psi.gate1.checkout.example/"
    }

// With the gateway overridden (ecom.gateway.url), the IP service is asked there too; null = the code's service.
internal fun ipServiceUrl(): String? = System.getProperty("ecom.gateway.url")?.let { it + "sdk-api/getIp" }

internal fun String.readAssetText(
    context: Context,
    tracker: Tracker,
    optionsRepository: SdkOptionsRepository,
): String? = try {
    context.assets.open(this).bufferedReader(Charsets.UTF_8).use { it.readText() }
} catch (e: IOException) {
    // A missing or unreadable asset is logged only if logging is on, and the caller gets null.
    tracker.trackIfLogging(optionsRepository, null, e, Tracker.LogPriority.ERROR)
    null
}
