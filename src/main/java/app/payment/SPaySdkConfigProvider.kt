/*
 * Fetches the SDK config through tagged and unwraps it, returning the data on success and null on
 * failure.
 */
package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.SPaySdkConfig

class SPaySdkConfigProvider(
    analytics: AnalyticsTracker,
    private val tagged: Tagged
) : SdkMarkerInterface {

    suspend fun getConfig(): SPaySdkConfig? = when (val response = tagged.fetch()) {
        is ContentResponse.Success -> response.data
        is ContentResponse.Failure -> null
    }
}
