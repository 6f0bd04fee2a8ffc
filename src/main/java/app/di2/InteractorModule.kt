/*
 * Wires the SSL layer and the lazy network module. SslInteractorImpl is built from the config
 * repository, and an SslInteractor, together with the options, a shared OkHttpClient.Builder and
 * the tracker, goes into LazyNetworkModule.
 */
package app.di2

import app.payment.api.SdkConfigRepository
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import okhttp3.OkHttpClient
import ssl.SslInteractor
import ssl.SslInteractorImpl

class InteractorModule {
    fun provideConfigInteractor(configRepository: SdkConfigRepository): SslInteractor =
        SslInteractorImpl(configRepository)

    /**
     * Модуль ленивых сетевых зависимостей - сборщиков клиентов по запросу
     */
    fun provideLazyNetworkModule(
        optionsRepository: SdkOptionsRepository,
        okHttpBuilder: OkHttpClient.Builder,
        sslInteractor: SslInteractor,
        tracker: Tracker,
    ): LazyNetworkModule {
        // The returned module is not initialised: its apiService and requestSenderFactory stay
        // unset until init() is called on it.
        return LazyNetworkModule(
            optionsRepository = optionsRepository,
            okHttpBuilder = okHttpBuilder,
            sslInteractor = sslInteractor,
            tracker = tracker
        )
    }
}
