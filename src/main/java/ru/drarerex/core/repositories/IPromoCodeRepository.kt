package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PromoCode
import ru.drarerex.core.model.network.PromoCodeActivationResponse
import ru.drarerex.core.model.network.PromoCodeArchiveResponse
import ru.drarerex.core.model.network.PromoCodeMetadata
import ru.drarerex.core.model.network.PromoCodesInfo

interface IPromoCodeRepository {

    fun getPromoCode(questId: Long): p_2<PromoCode>

    fun promoCodeInfo(): p_2<PromoCodesInfo>

    /**
     * limit is Int? with default 10, so an explicit null can be passed, unlike the non-null limits
     * elsewhere.
     */
    fun getPromoCodeArchive(
        limit: Int? = 10,
        element_id: Long? = null
    ): p_2<PromoCodeArchiveResponse>

    /**
     * questId is required; type may be null.
     */
    fun promoCodeClose(questId: Long, type: String?): p_2<BaseResponse>

    fun promoCodeMetadata(): p_2<PromoCodeMetadata>

    fun promoCodeActivate(value: String?): p_2<PromoCodeActivationResponse>

}
