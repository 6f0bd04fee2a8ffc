/*
 * Contract for analytics: one suspend call streams event and repeat-count pairs to a callback,
 * another records an action with optional error details.
 */
package modern.payments.ecomAndroid.api.analytic

import modern.payments.ecomAndroid.api.analytic.model.AnalyticalEvent

public interface MerchantAnalyticManager {


    public suspend fun collectMetrics(callback: ((Pair<AnalyticalEvent, Int>) -> Unit)?)

    public suspend fun sendMetric(
        action: Action,
        httpCode: Int? = null,
        errorCode: String? = null,
        description: String? = null
    )
}
