/*
 * Exposes four lounge endpoints of GorodService as RxJava2 Singles. Each method passes its service
 * call and BaseResponse::class.java to the inherited mapResponse and converts the result with
 * toRx2, so all four share one unwrapping path and differ only in the endpoint called.
 */
package ru.drarerex.repo.repositories

import io.reactivex.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Lounge
import ru.drarerex.core.model.network.LoungeCodeModal
import ru.drarerex.core.model.network.LoungeHowToModal
import ru.drarerex.core.model.network.LoungeWhatIsItModal
import ru.drarerex.core.repositories.ILoungeRepository
import ru.drarerex.repo.network.services.GorodService

class LoungeRepository(private val retrofit: GorodService) : BaseRepository(), ILoungeRepository {

    override fun getCode(): Single<LoungeCodeModal> {
        return mapResponse(retrofit.codeLounge(), BaseResponse::class.java).toRx2()
    }

    override fun getHowTo(): Single<LoungeHowToModal> {
        return mapResponse(retrofit.howToLounge(), BaseResponse::class.java).toRx2()
    }

    override fun getLounge(): Single<Lounge> {
        return mapResponse(retrofit.getLounge(), BaseResponse::class.java).toRx2()
    }

    override fun getWhatIsIt(): Single<LoungeWhatIsItModal> {
        return mapResponse(retrofit.whatIsLounge(), BaseResponse::class.java).toRx2()
    }

}
