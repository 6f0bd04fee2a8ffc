package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Rating

interface IRatingRepository {

    /**
     * ratingCount is a String?, so callers convert the count to text.
     */
    fun sendRating(token: String?, ratingCount: String?): p_2<BaseResponse>

    /**
     * All choice ids travel in one String? rather than a list.
     */
    fun sendNegativeRating(
        token: String?,
        choicesId: String?,
        otherAnswer: String?
    ): p_2<BaseResponse>

    fun sendPostPone(token: String?): p_2<BaseResponse>

    fun getRating(): p_2<Rating>

}
