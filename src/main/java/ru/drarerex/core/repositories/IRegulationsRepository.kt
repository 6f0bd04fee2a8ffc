/*
 * Declares regulation reads by type or by object id, both returning About, plus a scanner cheques
 * agreement call, all as RxJava Singles.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.BaseResponse

interface IRegulationsRepository {

    fun getRegulationsByType(type: String?): Single<About>

    fun getRegulationsByObjectId(objectId: Long?): Single<About>

    fun sendScannerChequesAgreement(): Single<BaseResponse>

}
