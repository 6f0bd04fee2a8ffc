/*
 * Fetches service listings, showcases and Wi-Fi service data through GorodService, each wrapped by
 * mapResponse with BaseResponse. processWifiService differs from the other calls: it uses
 * InformationResult as the response class, and it is the only method here that uses the profile
 * repository, starting an account reload once the request finishes.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.InformationResult
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IServicesRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * profileRepository is held only so processWifiService can start an account reload.
 */
class ServicesRepository(private val retrofit: GorodService,
                         private val profileRepository: IProfileRepository) : BaseRepository(), IServicesRepository {

    override fun getGorodServices() = mapResponse(retrofit.getGorodServices(), BaseResponse::class.java)

    override fun getPartnerService(id: Long) = mapResponse(retrofit.getPartnerService(id), BaseResponse::class.java)

    override fun getServicesShowcase(id: Long) = mapResponse(retrofit.getServicesShowCase(id), BaseResponse::class.java)

    override fun getWifiConfirmation() = mapResponse(retrofit.getWifiConfirmation(), BaseResponse::class.java)

    override fun getWifiService() = mapResponse(retrofit.getWifiService(), BaseResponse::class.java)

    // Refreshes the account after the request, whether it succeeded or failed
    override fun processWifiService() = mapResponse(retrofit.processWifiService(), InformationResult::class.java)
            .doOnSuccess{
                // The reload is started with a bare subscribe(), so its result is not part of the
                // value this method emits, and doOnSuccess passes the original response on
                // unchanged.
                profileRepository.getAccount().subscribe()
            }
            .doOnError {
                // doOnError does not swallow the failure, so the error still reaches the caller
                // after the reload has been started.
                profileRepository.getAccount().subscribe()
            }
}
