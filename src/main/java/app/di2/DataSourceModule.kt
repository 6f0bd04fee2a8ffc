/*
 * Offers two EcomDataSource variants: one built on mock responses from Context, tracker and
 * options, and one that sends real requests through a LazyNetworkModule. Both share the same
 * return type, so the injection site alone decides which one a consumer gets.
 */
package app.di2

import android.content.Context
import app.payment.api.SdkOptionsRepository
import app.tracking.Tracker
import sources.EcomDataSource
import payments.ecom.datasource.LazyNetworkEcomDataSource
import payments.ecom.datasource.SafeEcomMockDataSourceImpl

class DataSourceModule {
    /**
     * DataSource на основе мок ответов
     */
    fun provideNetworkDataSource(
        context: Context, tracker: Tracker, ecomSdkOptionsRepository: SdkOptionsRepository,
    ): EcomDataSource {
        return SafeEcomMockDataSourceImpl(context, tracker, ecomSdkOptionsRepository)
    }

    /**
     * DataSource, который отправляет реальные сетевые запросы.
     * Использует [LazyNetworkEcomDataSource] поверх [LazyNetworkModule].
     */
    fun provideLazyDataSource(
        lazyNetworkModule: LazyNetworkModule,
    ): EcomDataSource {
        // LazyNetworkModule exposes lateinit fields that only its init() sets, so init() has to
        // run before anything reads them through this data source.
        return LazyNetworkEcomDataSource(lazyNetworkModule)
    }
}
