package sources

import modern.payments.ecomAndroid.data.dto.EcomSbpConfigDto
import modern.payments.ecomAndroid.data.dto.EcomSdkConfigDto
import retrofit2.Response

/**
 * Where the SDK's config and IP requests go (the gateway, or mock data).
 */
interface EcomApiDataSource {
    suspend fun getSbpConfig(): Response<EcomSbpConfigDto>
    suspend fun getConfig(): Response<EcomSdkConfigDto>
    suspend fun getIpAddress(serviceUrl: String): Response<String>
}
