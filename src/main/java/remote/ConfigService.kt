package remote

import app.payment.api.ConfigApi
import modern.payments.ecomAndroid.domain.model.response.EcomSdkConfig
import payment.result.Result

/**
 * The SDK's remote config: fetchConfig asks the gateway each time, getConfig answers the last one
 * fetched and asks only when there is none. Both give null when the gateway has no config.
 */
interface ConfigService {
    suspend fun getConfig(): EcomSdkConfig?
    suspend fun fetchConfig(): EcomSdkConfig?
}

internal class ConfigServiceImpl(private val configApi: ConfigApi) : ConfigService {
    private var config: EcomSdkConfig? = null

    override suspend fun getConfig(): EcomSdkConfig? = config ?: fetchConfig()

    override suspend fun fetchConfig(): EcomSdkConfig? =
        (configApi.fetchSdkConfig() as? Result.Success)?.data?.also { config = it }
}
