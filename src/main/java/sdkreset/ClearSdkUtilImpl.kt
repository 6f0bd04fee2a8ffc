package sdkreset

import app.store.MerchantDataStore
import app.store.ServerIpStore
import cleanup.ClearSdkUtil

/**
 * Resets the server IP and the merchant data a payment session stored, so the next session
 * fetches its own.
 */
class ClearSdkUtilImpl(
    private val ipAddressProvider: ServerIpStore,
    private val merchantDataProvider: MerchantDataStore
) : ClearSdkUtil {
    override suspend fun clear() {
        ipAddressProvider.setIp(null)
        merchantDataProvider.setMerchantData(null)
    }
}
