/*
 * Supplies the merchant analytics manager, built over the SDK config repository, and a resource
 * provider backed by an Android Context. Each call builds a new instance.
 */
package app.di3

import android.content.Context
import app.core.AndroidResourceProvider
import app.core.ResourceProvider
import app.payment.api.SdkConfigRepository
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManager
import modern.payments.ecomAndroid.api.analytic.MerchantAnalyticManagerImpl

class AnalyticsModule {
    fun provideMerchantAnalyticManager(configRepository: SdkConfigRepository): MerchantAnalyticManager =
        MerchantAnalyticManagerImpl(configRepository)

    fun provideResourceManager(context: Context): ResourceProvider =
        AndroidResourceProvider(context)
}
