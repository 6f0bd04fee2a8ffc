/*
 * Fetches cash back data from GorodService through mapResponse and returns the RxJava 3 Single as
 * is, with no toRx2, because this interface uses RxJava 3.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.CashBack
import ru.drarerex.core.repositories.ICashBackRepository
import ru.drarerex.repo.network.services.GorodService

class CashBackRepository(private val retrofit: GorodService) : BaseRepository(), ICashBackRepository {

    override fun getCashBack(): Single<CashBack> {
        return retrofit.getCashBack().mapResponse(BaseResponse::class.java)
    }
}
