/*
 * Declares promo code operations as RxJava Single calls: fetching a code by quest id, info, an
 * archive listing, closing, metadata and activation.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodeActivationResponse
import ru.drarerex.core.model.network.PromoCodeArchiveResponse
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.model.network.PromoCodesInfo

interface IPromoCodeRepository {

    fun getPromoCode(questId: Long): Single<PromoCode>

    fun promoCodeInfo(): Single<PromoCodesInfo>

    /**
     * Both parameters are nullable, with defaults of 10 and null, so a bare call passes limit 10.
     */
    fun getPromoCodeArchive(
        limit: Int? = 10,
        element_id: Long? = null
    ): Single<PromoCodeArchiveResponse>

    fun promoCodeClose(questId: Long, type: String?): Single<BaseResponse>

    fun promoCodeMetadata(): Single<PromoCodeMetadata>

    fun promoCodeActivate(value: String?): Single<PromoCodeActivationResponse>

}
