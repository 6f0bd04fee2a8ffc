package stores

import app.store.ServerIpStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Keeps the gateway's answer to the IP request of the payment in progress.
 */
class DefaultServerIpStore : ServerIpStore {
    override val ip = MutableStateFlow<String?>(null)

    override fun setIp(newIp: String?) {
        ip.value = newIp
    }

    override suspend fun fetchIp() {}
}
