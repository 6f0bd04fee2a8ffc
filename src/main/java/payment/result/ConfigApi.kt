/*
 * Declares Retrofit endpoints that fetch the SBP config and the remote SDK config relative to the
 * base URL, plus a GET of any full URL.
 */
package payment.result

import modern.payments.ecomAndroid.data.dto.EcomSbpConfigDto
import modern.payments.ecomAndroid.data.dto.EcomSdkConfigDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

internal interface ConfigApi {

    @GET("sdk-gateway/v1/ecomSbpConfig")
    suspend fun fetchSbpConfig(): Response<EcomSbpConfigDto>

    @GET("sdk-gateway/v1/ecomRemoteConfigAndroid")
    suspend fun fetchRemoteConfig(): Response<EcomSdkConfigDto>

    @GET
    suspend fun fetchIpService(@Url ipServiceUrl: String): Response<String>

}
