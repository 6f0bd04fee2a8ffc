/*
 * Assembles the HTTP stack for the ecom API. An OkHttp builder gets header, host-selection and
 * body-logging interceptors plus SSL settings from SslInteractor. A client is built from that
 * builder, Retrofit with a Gson converter runs on the client, and Retrofit generates the
 * ConfigApi. The custom interceptor gives each request to HttpHeadersHandler before sending and
 * gives each response back to it afterwards, logging both through the Tracker. Because providers
 * take their inputs as parameters, the wiring must build the builder, then the client, then
 * Retrofit, then ConfigApi.
 */
package app.di3

import app.core.ResourceProvider
import app.ecom.ext.prettyJson
import app.ecom.ext.readBody
import app.ecom.ext.trackWithDefaults
import app.payment.api.SdkOptionsRepository
import app.store.MerchantDataStore
import app.store.ServerIpStore
import app.tracking.Tracker
import cookies.SetCookieHandler
import cookies.SetCookieHandlerImpl
import headers.B3HeaderBuilder
import headers.XPodStickyHandler
import headers.XPodStickyHandlerImpl
import hostconfig.HostOverrideInterceptor
import httpheaders.HttpHeadersHandler
import httpheaders.HttpHeadersHandlerImpl
import httplogging.CustomHttpLoggerImpl
import logcontract.LoggingContract
import network.hosts.HostSelectionInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import payment.PaymentSession
import payment.result.ConfigApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ssl.SslInteractor
import ssl.SslInteractorImpl
import java.util.concurrent.TimeUnit

class EcomNetworkModule {

    /**
     * Every service created from this Retrofit goes through the given client, so its interceptors
     * and SSL settings apply to all calls, and bodies are converted with Gson.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("https:\\localhost")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()


    /**
     * Retrofit builds a ConfigApi implementation at runtime from the interface's annotations, using
     * this Retrofit's client and Gson converter.
     */
    fun provideEcomApi(retrofit: Retrofit): ConfigApi =
        retrofit.create(ConfigApi::class.java)


    fun provideSetCookieHandler(): SetCookieHandler = SetCookieHandlerImpl()

    fun provideSslInteractor(): SslInteractor = SslInteractorImpl()

    fun provideXPodStickyHandler(): XPodStickyHandler = XPodStickyHandlerImpl()

    fun provideB3HeaderBuilder(): B3HeaderBuilder = B3HeaderBuilder()

    fun provideHttpHeadersHandler(
        b3HeaderBuilder: B3HeaderBuilder,
        resourceManager: ResourceProvider,
        setCookieHandler: SetCookieHandler,
        merchantDataProvider: MerchantDataStore,
        appDataRepository: PaymentSession,
        xPodStickyHandler: XPodStickyHandler,
        ipAddressProvider: ServerIpStore
    ): HttpHeadersHandler =
        HttpHeadersHandlerImpl(
            b3HeaderBuilder,
            resourceManager,
            setCookieHandler,
            merchantDataProvider,
            appDataRepository,
            xPodStickyHandler,
            ipAddressProvider
        )

    fun provideHttpInterceptor(
        httpHeadersHandler: HttpHeadersHandler,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository
    ): Interceptor {

        // Lets the headers handler prepare the request and inspect the response, logging both
        return Interceptor {
            // The prepared request, not the original, is both logged and sent, so anything the
            // handler adds appears in the log.
            val tokenRequest = httpHeadersHandler.prepareRequest(it.request())
            logRequest(tokenRequest, tracker, ecomSdkOptionsRepository)

            // A failure in prepareRequest or proceed is not caught here and propagates up the
            // chain; only the logging helpers trap errors.
            val response = it.proceed(tokenRequest)
            // The handler inspects the response before it is logged and returned.
            httpHeadersHandler.handleResponse(response)

            logResponse(response, tracker, ecomSdkOptionsRepository)

            response
        }
    }

    /**
     * Logs the headers and pretty-printed body at INFO, tagged with the URL. Any Throwable while
     * reading or formatting is logged at ERROR under READ BODY EXCEPTION rather than thrown.
     */
    private fun logRequest(
        request: Request,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository
    ) {
        try {
            val buffer = Buffer()
            // A request without a body writes nothing, leaving an empty string to format.
            request.body?.writeTo(buffer)
            val body = buffer.readString(Charsets.UTF_8)

            trackWithDefaults(
                tracker = tracker,
                ecomSdkOptionsRepository = ecomSdkOptionsRepository,
                message = "${request.headers}\nBody: ${body.prettyJson()}",
                priority = Tracker.LogPriority.INFO,
                tag = "REQUEST : ${request.url}"
            )
        } catch (t: Throwable) {
            trackWithDefaults(
                tracker = tracker,
                ecomSdkOptionsRepository = ecomSdkOptionsRepository,
                message = t.toString(),
                priority = Tracker.LogPriority.ERROR,
                tag = "READ BODY EXCEPTION"
            )
        }
    }

    /**
     * Logs headers and body at INFO under a tag such as RESPONSE --> 200 : followed by the request
     * URL. Read or format failures go to ERROR, as in logRequest.
     */
    private fun logResponse(
        response: Response,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository
    ) {
        try {
            trackWithDefaults(
                tracker = tracker,
                ecomSdkOptionsRepository = ecomSdkOptionsRepository,
                message = "${response.headers}\nBody: ${response.readBody().string().prettyJson()}",
                priority = Tracker.LogPriority.INFO,
                tag = "RESPONSE --> ${response.code} : ${response.request.url}",
            )
        } catch (t: Throwable) {
            trackWithDefaults(
                tracker = tracker,
                ecomSdkOptionsRepository = ecomSdkOptionsRepository,
                message = t.toString(),
                priority = Tracker.LogPriority.ERROR,
                tag = "READ BODY EXCEPTION"
            )
        }
    }

    companion object


    /**
     * HttpLoggingInterceptor passes each formatted line to this logger, which receives the logging
     * contract and SDK options.
     */
    fun provideCustomHttpLogger(
        ecomSdkOptionsRepository: SdkOptionsRepository,
        loggingContract: LoggingContract,
    ): HttpLoggingInterceptor.Logger = CustomHttpLoggerImpl(loggingContract, ecomSdkOptionsRepository)

    /**
     * Level BODY logs request and response lines, headers and full bodies for every call.
     */
    fun provideLoggingInterceptor(
        customHttpLoggerImpl: HttpLoggingInterceptor.Logger,
    ): HttpLoggingInterceptor =
        HttpLoggingInterceptor(customHttpLoggerImpl).setLevel(HttpLoggingInterceptor.Level.BODY)

    fun provideHostSelectionInterceptor(): HostSelectionInterceptor =
        HostOverrideInterceptor()

    /**
     * Returns an unbuilt builder so that provideOkHttpClient does the build. Application
     * interceptors run in the order added: the header interceptor first, then host selection. The
     * logging interceptor is a network interceptor, so it sees the request as finally sent.
     */
    fun provideOkHttpBuilder(
        interceptor: Interceptor,
        loggingInterceptor: HttpLoggingInterceptor,
        sslInteractor: SslInteractor,
        hostSelectionInterceptor: HostSelectionInterceptor
    ): OkHttpClient.Builder {

        return OkHttpClient()
            .newBuilder()
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(interceptor)
            .addInterceptor(hostSelectionInterceptor)
            .readTimeout(20000L, TimeUnit.MILLISECONDS)
            .sslSocketFactory(sslInteractor.sslContext().socketFactory, sslInteractor.trustManager())
            .hostnameVerifier(sslInteractor.hostnameVerifier())
    }

    fun provideOkHttpClient(okHttpBuilder: OkHttpClient.Builder): OkHttpClient = okHttpBuilder.build()


}
