/*
 * Creates the default server IP store and the default merchant data store, a new instance on each
 * call.
 */
package app.di3

import app.store.MerchantDataStore
import app.store.ServerIpStore
import stores.DefaultMerchantDataStore
import stores.DefaultServerIpStore

class NetworkProvidersModule {

    fun provideIpAddressProvider(): ServerIpStore = DefaultServerIpStore()

    fun provideMerchantDataProvider(): MerchantDataStore = DefaultMerchantDataStore()
}
