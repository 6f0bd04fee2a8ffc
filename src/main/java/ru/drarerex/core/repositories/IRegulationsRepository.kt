package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.About
import ru.drarerex.core.model.network.BaseResponse

interface IRegulationsRepository {

    /**
     * Both lookups return About: one by String type, one by nullable Long objectId.
     */
    fun getRegulationsByType(type: String?): p_2<About>

    fun getRegulationsByObjectId(objectId: Long?): p_2<About>

    fun sendScannerChequesAgreement(): p_2<BaseResponse>

}
