/*
 * Holds SDK-wide setup: context, environment, optional UI preferences, disabled features (none by
 * default), a logging flag, a Boolean callback, and an optional callback for analytics events
 * paired with a nullable Int.
 */
package modern.payments.ecomAndroid.api

import android.content.Context
import app.stage.PaymentEnvironment
import modern.payments.ecomAndroid.api.analytic.model.AnalyticalEvent

data class EcomSdkSetupConfig
constructor(
    val context: Context,
    val ecomUiPreferences: EcomUiPreferences? = null,
    val stage: PaymentEnvironment,
    val disabledFeatures: List<EcomSdkFeature> = listOf(),
    val enableLogging: Boolean = false,
    val callback: (Boolean) -> Unit,
    val metricCallback: ((Pair<AnalyticalEvent, Int?>) -> Unit)? = null,
)
