/*
 * Implements EcomApiDataSource as a thin internal adapter. Each of its three calls forwards
 * straight to the matching ConfigApi fetch and returns the Retrofit Response unchanged. The IP
 * lookup passes the caller's URL through as ipServiceUrl.
 */
package payments.ecom.datasource

import payment.result.ConfigApi
import modern.payments.ecomAndroid.data.dto.EcomSbpConfigDto
import modern.payments.ecomAndroid.data.dto.EcomSdkConfigDto
import retrofit2.Response
import sources.EcomApiDataSource

internal class UnsafeEcomDataSource(private val unsafeCallEcomApi: ConfigApi) : EcomApiDataSource {

    override suspend fun getSbpConfig(): Response<EcomSbpConfigDto> {
        return unsafeCallEcomApi.fetchSbpConfig()
    }

    override suspend fun getConfig(): Response<EcomSdkConfigDto> {
        return unsafeCallEcomApi.fetchRemoteConfig()
    }

    override suspend fun getIpAddress(serviceUrl: String): Response<String> {
        return unsafeCallEcomApi.fetchIpService(ipServiceUrl = serviceUrl)
    }
}
