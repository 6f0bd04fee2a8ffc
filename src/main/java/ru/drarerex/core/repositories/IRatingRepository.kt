/*
 * Declares rating calls as RxJava Singles: sending a rating, a negative rating with choices and
 * free text, a postpone, and reading the rating.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Rating

interface IRatingRepository {

    fun sendRating(token: String?, ratingCount: String?): Single<BaseResponse>

    fun sendNegativeRating(
        token: String?,
        choicesId: String?,
        otherAnswer: String?
    ): Single<BaseResponse>

    fun sendPostPone(token: String?): Single<BaseResponse>

    fun getRating(): Single<Rating>

}
