/*
 * Builds the two EcomApiDataSource implementations, one from context, tracker and options, the
 * other from the ConfigApi that EcomNetworkModule creates.
 */
package app.di3

import android.content.Context
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import sources.EcomApiDataSource
import payment.result.ConfigApi
import payments.ecom.datasource.UnsafeEcomDataSource
import payments.ecom.datasource.UnsafeEcomMockDataSourceImpl

class DataSourceModule {

    /**
     * Constructs UnsafeEcomMockDataSourceImpl, which takes no ConfigApi.
     */
    fun provideUnsafeEcomNetworkDataSource(
        context: Context,
        tracker: Tracker,
        ecomSdkOptionsRepository: SdkOptionsRepository
    ): EcomApiDataSource =
        UnsafeEcomMockDataSourceImpl(context, tracker, ecomSdkOptionsRepository)

    /**
     * Constructs UnsafeEcomDataSource on top of the given ConfigApi.
     */
    fun provideUnsafeEcomMockDataSource(
        unsafeCallEcomApi: ConfigApi
    ): EcomApiDataSource =
        UnsafeEcomDataSource(unsafeCallEcomApi)
}
