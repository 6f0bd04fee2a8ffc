/*
 * Declares RxJava 2 calls for raffles: the list of raffle types, the prizes for a nullable type
 * id, and general raffle info.
 */
package ru.drarerex.core.repositories

import io.reactivex.Single
import ru.drarerex.core.model.network.RafflePrizeFull
import ru.drarerex.core.model.network.RaffleType
import ru.drarerex.core.model.network.RafflesInfoResponse

interface IRafflesRepository {

    fun getRafflesTypes(): Single<List<RaffleType>>

    fun getRafflesPrizes(typeId: Long?): Single<List<RafflePrizeFull>>

    fun getRafflesInfo(): Single<RafflesInfoResponse>

}
