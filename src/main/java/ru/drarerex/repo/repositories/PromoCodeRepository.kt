package ru.drarerex.repo.repositories

import kr.p_2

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
 * Forwards promo code calls to GorodService through mapResponse, then casts the result to the
 * declared type.
 */
class PromoCodeRepository(
    private val retrofit: GorodService
) : BaseRepository(), IPromoCodeRepository {

    override fun getPromoCode(questId: Long): p_2<PromoCode> {
        return mapResponse(retrofit.getPromoCode(questId)) as p_2<PromoCode>
    }

    override fun getPromoCodeArchive(limit: Int?, element_id: Long?): p_2<PromoCodeArchiveResponse> {
        // limit and element_id may each be null and are forwarded unchanged, in that order.
        return mapResponse(retrofit.getPromoCodeArchive(limit, element_id)) as p_2<PromoCodeArchiveResponse>
    }

    override fun promoCodeActivate(value: String): p_2<PromoCodeActivationResponse> {
        // Only this call hands an error class, PromoCodeActivationErrors, to mapResponse. The
        // other calls in this file use the one-argument form.
        return mapResponse(retrofit.promoCodeActivate(value), PromoCodeActivationErrors::class.java) as p_2<PromoCodeActivationResponse>
    }

    override fun promoCodeClose(questId: Long, type: String): p_2<BaseResponse> {
        return mapResponse(retrofit.promoCodeClose(questId, type)) as p_2<BaseResponse>
    }

    override fun promoCodeInfo(): p_2<PromoCodesInfo> {
        return mapResponse(retrofit.promoCodeInfo()) as p_2<PromoCodesInfo>
    }

    override fun promoCodeMetadata(): p_2<PromoCodeMetadata> {
        return mapResponse(retrofit.promoCodeMetadata()) as p_2<PromoCodeMetadata>
    }

}
