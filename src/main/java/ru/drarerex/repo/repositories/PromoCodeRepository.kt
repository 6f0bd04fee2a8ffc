/*
 * Exposes promo code lookup by quest id, archive paging, activation, closing, summary info and
 * metadata as RxJava Singles over GorodService. Activation is the only call here that also hands
 * mapResponse an error class, PromoCodeActivationErrors. Every other method uses the
 * single-argument mapResponse.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodeActivationErrors
import ru.drarerex.core.model.network.PromoCodeActivationResponse
import ru.drarerex.core.model.network.PromoCodeArchiveResponse
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.model.network.PromoCodesInfo
import ru.drarerex.core.repositories.IPromoCodeRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * Forwards promo code calls to GorodService through mapResponse.
 */
class PromoCodeRepository(
    private val retrofit: GorodService
) : BaseRepository(), IPromoCodeRepository {

    override fun getPromoCode(questId: Long): Single<PromoCode> {
        return mapResponse(retrofit.getPromoCode(questId))
    }

    /**
     * Both limit and element_id may be null and are passed to the service as given.
     */
    override fun getPromoCodeArchive(limit: Int?, element_id: Long?): Single<PromoCodeArchiveResponse> {
        return mapResponse(retrofit.getPromoCodeArchive(limit, element_id))
    }

    override fun promoCodeActivate(value: String?): Single<PromoCodeActivationResponse> {
        // The code value may be null and is forwarded unchanged.
        return mapResponse(retrofit.promoCodeActivate(value), PromoCodeActivationErrors::class.java)
    }

    /**
     * The quest id and optional type reach the service as given.
     */
    override fun promoCodeClose(questId: Long, type: String?): Single<BaseResponse> {
        return mapResponse(retrofit.promoCodeClose(questId, type))
    }

    override fun promoCodeInfo(): Single<PromoCodesInfo> {
        return mapResponse(retrofit.promoCodeInfo())
    }

    override fun promoCodeMetadata(): Single<PromoCodeMetadata> {
        return mapResponse(retrofit.promoCodeMetadata())
    }

}
