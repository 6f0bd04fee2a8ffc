/*
 * Builds the clients for payment network traffic on demand. init() creates a Retrofit PaymentApi
 * and a NetworkClientBuilder whose senders post JSON and return the HTTP status. Both paths get
 * their client from buildHttpClient. That client carries the SslInteractor's socket factory, trust
 * manager and hostname verifier only when the global SSL flag and the SSL feature option are both
 * on. The Retrofit client is fixed when init() runs, while each send() builds a fresh client and
 * so follows the flags as they stand at that moment.
 */
package app.di2

import app.config.Feature
import app.ecom.ext.baseUrl
import app.ecom.ext.trackIfLogging
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import environment.ConfigFlags
import modern.payments.ecomAndroid.domain.model.feature.EcomFeatureParam
import network.NetworkClientBuilder
import network.RequestSender
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import payment.result.PaymentApi
import retrofit2.Retrofit
import ssl.SslInteractor

class LazyNetworkModule(
    private val optionsRepository: SdkOptionsRepository,
    private val okHttpBuilder: OkHttpClient.Builder,
    private val sslInteractor: SslInteractor,
    private val tracker: Tracker,
) {
    /**
     * Assigned only in init(); reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var apiService: PaymentApi

    lateinit var requestSenderFactory: NetworkClientBuilder

    private fun createApiService(): PaymentApi {
        return buildRetrofit().create(PaymentApi::class.java)
    }

    private fun createRequestSenderFactory(): NetworkClientBuilder =
        object : NetworkClientBuilder {
            /** Отправляет POST-запрос с JSON-телом и возвращает код ответа, при ошибке -1 */
            override fun createSender() =
                object : RequestSender {
                    override fun send(url: String, requestBody: String): Int {
                        val request = Request.Builder().url(url)
                            .post(requestBody.toRequestBody("application/json".toMediaType()))
                            .build()
                        // -1 remains the result when execute throws, which separates a failed send
                        // from any real HTTP status code.
                        var code = -1
                        try {
                            // The call runs synchronously on the caller's thread through Firebase
                            // Performance's execute wrapper, and use closes the response once its
                            // code is read.
                            FirebasePerfOkHttpClient.execute(buildHttpClient().newCall(request))
                                .use { code = it.code }
                        } catch (e: Exception) {
                            // The exception text is logged at ERROR priority under a fixed tag and
                            // is not rethrown, so send always returns.
                            tracker.trackIfLogging(
                                optionsRepository,
                                e.toString(),
                                priority = Tracker.LogPriority.ERROR,
                                tag = "METRIC SENT EXCEPTION",
                            )
                        }
                        return code
                    }
                }
        }

    /**
     * Создает http клиент которые выбирается в зависимости от флагов ssl
     * **/
    private fun buildHttpClient() = if (ConfigFlags.isSslEnabled() && optionsRepository.isFeatureActiveBy(
            Feature.SSL, EcomFeatureParam.ENABLED_BY_SYSTEM
        )
    ) {
        // newBuilder derives a separate builder from the built client, so the SSL settings land on
        // that copy and okHttpBuilder stays usable for the plain branch.
        okHttpBuilder.build().newBuilder()
            .sslSocketFactory(sslInteractor.sslContext().socketFactory, sslInteractor.trustManager())
            .hostnameVerifier(sslInteractor.hostnameVerifier()).build()
    } else okHttpBuilder.build()


    /**
     * Responses are mapped by Gson, and baseUrl() is evaluated again on every build, which here
     * means once per init().
     */
    private fun buildRetrofit(): Retrofit = Retrofit.Builder().baseUrl(baseUrl())
        .client(buildHttpClient())
        .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
        .build()

    /**
     * Call this before reading either field; calling it again replaces both with new instances
     * built under the current flags.
     */
    fun init() {
        apiService = createApiService()
        requestSenderFactory = createRequestSenderFactory()
    }
}
