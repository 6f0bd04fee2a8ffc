package app.payment.api

import modern.payments.ecomAndroid.domain.model.response.EcomSbpConfig
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig
import payment.result.Result

/**
 * Every load returns Result. getIpAddress uses its built-in service URL unless serviceUrl is
 * passed.
 */
interface ConfigApi {

    /**
     * Loads the SDK config
     */
    suspend fun fetchSdkConfig(): Result<EcomSdkConfig>


    /**
     * Loads the SBP config
     */
    suspend fun fetchSbpConfig(): Result<EcomSbpConfig>

    /**
     * Returns remote IP address
     */
    suspend fun getIpAddress(
        serviceUrl: String = "https://gateway.example/sdk-api/getIp"
    ): Result<String>

}
