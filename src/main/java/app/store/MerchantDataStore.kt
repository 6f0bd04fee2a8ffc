package app.store

import dw.o0_2
import modern.payments.ecomAndroid.domain.model.MerchantInitialData

/**
 * A store that contains information about the merchant
 */

interface MerchantDataStore {

    val merchantData: o0_2<MerchantInitialData?>

    /**
     * Null is accepted, matching the nullable merchantData value.
     */
    fun setMerchantData(merchantData: MerchantInitialData?)

    suspend fun fetchMerchantData()
}
