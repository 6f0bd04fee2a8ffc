/*
 * Supplies regulation texts by object id or by type and sends the scanner-cheques agreement, each
 * through GorodService and mapResponse with BaseResponse.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IRegulationsRepository
import ru.drarerex.repo.network.services.GorodService

class RegulationsRepository(private val retrofit: GorodService) : BaseRepository(), IRegulationsRepository {

    /**
     * The interface name differs from the service call it uses: regulations by object id come from
     * getAboutInfoByObjectId.
     */
    override fun getRegulationsByObjectId(objectId: Long?) = mapResponse(retrofit.getAboutInfoByObjectId(objectId), BaseResponse::class.java)

    override fun getRegulationsByType(type: String?) = mapResponse(retrofit.getAboutInfo(type), BaseResponse::class.java)

    override fun sendScannerChequesAgreement() = mapResponse(retrofit.sendScannerChequesAgreement(), BaseResponse::class.java)

}
