/*
 * Prepares secured shared preferences, caches the config, then clears the SDK's request listener.
 */
package app.payment

import android.content.Context
import spay.sdk.SPaySdkApp
import spay.sdk.api.SPaySdkInitConfig

public fun SPaySdkApp.initSdk(context: Context, configuration: SPaySdkInitConfig) {
    initLocalSecuredSharedPrefs(context)
    cacheConfigToSharedPreferences(configuration)
    requestListener = null
}
