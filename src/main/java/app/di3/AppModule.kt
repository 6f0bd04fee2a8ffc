/*
 * Builds three app-level helpers: an SDK-clearing utility, a metric reporter and an app label
 * provider. Each call constructs a new instance from the parameters passed in, so whoever calls
 * these decides whether instances are shared.
 */
package app.di3

import android.content.Context
import app.analytics.metrics.AnalyticsTracker
import app.core.AppLabelProvider
import app.payment.api.SdkOptionsRepository
import app.store.MerchantDataStore
import app.store.ServerIpStore
import app.tracking.Tracker
import cleanup.ClearSdkUtil
import cookies.SetCookieHandler
import analytics2.MetricReporter
import payment.PaymentSession
import sdkreset.ClearSdkUtilImpl

class AppModule {

    /**
     * Returns a ClearSdkUtil, not a cookie store, built over the cookie handler, the server IP
     * store and the merchant data store.
     */
    fun provideCookieRepository(
        setCookieHandler: SetCookieHandler,
        ipAddressProvider: ServerIpStore,
        merchantDataProvider: MerchantDataStore
    ): ClearSdkUtil =
        ClearSdkUtilImpl(setCookieHandler, ipAddressProvider, merchantDataProvider)

    /**
     * The options repository, payment session, label provider and tracker all go to
     * AnalyticsTracker, which is exposed only as a MetricReporter.
     */
    fun provideEcomMetricUtil(
        context: Context,
        optionsRepository: SdkOptionsRepository,
        appDataRepository: PaymentSession,
        appNameUtil: AppLabelProvider,
        tracker: Tracker
    ): MetricReporter =
        AnalyticsTracker(context, optionsRepository, appDataRepository, appNameUtil, tracker)

    fun provideAppNameUtil(context: Context): AppLabelProvider =
        AppLabelProvider(context)
}
