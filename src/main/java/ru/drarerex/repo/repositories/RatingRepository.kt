/*
 * Forwards rating requests to GorodService and wraps every call with mapResponse using
 * BaseResponse: fetching the rating, sending a score, sending a negative-rating answer or
 * postponing.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IRatingRepository
import ru.drarerex.repo.network.services.GorodService

class RatingRepository(private val retrofit: GorodService) : BaseRepository(), IRatingRepository {

    override fun getRating() = mapResponse(retrofit.getRating(), BaseResponse::class.java)

    /**
     * All three arguments are nullable and are forwarded unchanged, so a missing choice or
     * free-text answer reaches the service call as null.
     */
    override fun sendNegativeRating(token: String?, choicesId: String?, otherAnswer: String?) = mapResponse(retrofit.sendNegativeRating(token, choicesId, otherAnswer), BaseResponse::class.java)

    override fun sendPostPone(token: String?) = mapResponse(retrofit.sendPostPone(token), BaseResponse::class.java)

    override fun sendRating(token: String?, ratingCount: String?) = mapResponse(retrofit.sendRating(token, ratingCount), BaseResponse::class.java)

}
