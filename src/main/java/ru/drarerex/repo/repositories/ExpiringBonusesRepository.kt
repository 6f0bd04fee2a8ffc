/*
 * Reads expiring-bonus metadata and phone metadata, confirms, enables or disables the feature, and
 * submits a phone number, all through GorodService. Every call goes through the inherited
 * mapResponse. Only enable and disable parse errors into ErrorInformation; the rest use
 * BaseResponse.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ErrorInformation
import ru.drarerex.core.model.network.ExpiringBonusesConfirmation
import ru.drarerex.core.model.network.ExpiringBonusesInformation
import ru.drarerex.core.model.network.ExpiringBonusesMetadata
import ru.drarerex.core.model.network.ExpiringBonusesPhoneMetadata
import ru.drarerex.core.repositories.IExpiringBonusesRepository
import ru.drarerex.repo.network.services.GorodService

class ExpiringBonusesRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IExpiringBonusesRepository {

    override fun expiringBonusesConfirmation(): Single<ExpiringBonusesConfirmation> {
        return retrofit.expiringBonusesConfirmation()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * With ErrorInformation as the error class, a failed reply is parsed as ErrorInformation
     * rather than BaseResponse; expiringBonusesEnable does the same.
     */
    override fun expiringBonusesDisable(): Single<ExpiringBonusesInformation> {
        return retrofit.expiringBonusesDisable()
            .mapResponse(ErrorInformation::class.java)
    }

    override fun expiringBonusesEnable(phone: String): Single<ExpiringBonusesInformation> {
        return retrofit.expiringBonusesEnable(phone)
            .mapResponse(ErrorInformation::class.java)
    }

    override fun expiringBonusesMetadata(): Single<ExpiringBonusesMetadata> {
        return retrofit.expiringBonuses()
            .mapResponse(BaseResponse::class.java)
    }

    override fun expiringBonusesPhoneMetadata(): Single<ExpiringBonusesPhoneMetadata> {
        return retrofit.expiringBonusesPhoneMetadata()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * The phone string is forwarded unchanged, as in expiringBonusesEnable, and no format check
     * happens here.
     */
    override fun sendPhone(phone: String): Single<BaseResponse> {
        return retrofit.expiringBonusesPhone(phone)
            .mapResponse(BaseResponse::class.java)
    }

}
