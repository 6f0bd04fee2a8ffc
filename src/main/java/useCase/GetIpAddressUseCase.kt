package useCase

import app.ecom.ext.ipServiceUrl
import app.payment.api.ConfigApi
import app.store.ServerIpStore
import payment.result.Result

/** Asks the IP service for this device's address as the gateway sees it and keeps it for the requests. */
internal class GetIpAddressUseCase(
    private val unsafeEcomApiRepository: ConfigApi,
    private val ipAddressProvider: ServerIpStore,
) {
    suspend operator fun invoke() {
        val result = ipServiceUrl()?.let { unsafeEcomApiRepository.getIpAddress(it) } ?: unsafeEcomApiRepository.getIpAddress()
        (result as? Result.Success)?.let { ipAddressProvider.setIp(it.data) }
    }
}
