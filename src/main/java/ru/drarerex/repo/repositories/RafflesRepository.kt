/*
 * Loads raffle types, prizes and general raffle info from GorodService, converting each mapped
 * result to the RxJava 2 Single the interface returns.
 */
package ru.drarerex.repo.repositories

import io.reactivex.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse
import ru.drarerex.core.repositories.IRafflesRepository
import ru.drarerex.repo.network.services.GorodService

class RafflesRepository(private val retrofit: GorodService) : BaseRepository(), IRafflesRepository {

    override fun getRafflesTypes(): Single<List<RaffleType>> {
        // Unwraps the response's elements list so callers get only the list.
        return retrofit.getRafflesTypes().mapResponse(BaseResponse::class.java).map {
            return@map it.elements
        }.toRx2()
    }

    /**
     * typeId may be null and is forwarded as is.
     */
    override fun getRafflesPrizes(typeId: Long?): Single<List<RafflePrizeFull>> {
        return retrofit.getRafflesPrizes(typeId).mapResponse(BaseResponse::class.java).map {
            return@map it.elements
        }.toRx2()
    }

    /**
     * Returns the whole response; RulesFragment takes this type to show the name and body and to
     * open the rules file.
     */
    override fun getRafflesInfo(): Single<RafflesInfoResponse> {
        return retrofit.getRafflesInfo().mapResponse(BaseResponse::class.java).toRx2()
    }
}
