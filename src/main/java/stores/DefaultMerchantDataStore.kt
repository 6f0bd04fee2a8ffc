/*
 * Holds the merchant data in a StateFlow that starts at null, and each setMerchantData replaces
 * the value collectors see.
 */
package stores

import app.store.MerchantDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import modern.payments.ecomAndroid.domain.model.MerchantInitialData

/**
 * Keeps the merchant data of the payment in progress.
 */
class DefaultMerchantDataStore : MerchantDataStore {
    override val merchantData = MutableStateFlow<MerchantInitialData?>(null)

    override fun setMerchantData(merchantData: MerchantInitialData?) {
        this.merchantData.value = merchantData
    }

    /**
     * Does nothing here, so the data arrives only through setMerchantData.
     */
    override suspend fun fetchMerchantData() {}
}
