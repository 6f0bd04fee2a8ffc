package app.store

import kotlinx.coroutines.flow.StateFlow
import modern.payments.ecomAndroid.domain.model.MerchantInitialData

/**
 * A store that contains information about the merchant
 */

interface MerchantDataStore {

    val merchantData: StateFlow<MerchantInitialData?>

    /**
     * Null is accepted, matching the nullable merchantData value.
     */
    fun setMerchantData(merchantData: MerchantInitialData?)

    suspend fun fetchMerchantData()
}
