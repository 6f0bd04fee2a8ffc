/*
 * Fetches a training by id and records a completed slide through GorodService, returning RxJava 3
 * Singles straight from mapResponse.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.repositories.ITrainingRepository
import ru.drarerex.repo.network.services.GorodService

class TrainingRepository(
        private val retrofit: GorodService
) : BaseRepository(), ITrainingRepository {

    override fun getTrainingById(id: Long): Single<TrainingShort> {
        return retrofit.getTrainingById(id)
                .mapResponse(BaseResponse::class.java)
    }

    /**
     * Passes both ids through unchanged and returns the raw BaseResponse.
     */
    override fun setTrainingCompeted(id: Long, slideId: Long): Single<BaseResponse> {
        return retrofit.setTrainingCompeted(id, slideId)
                .mapResponse(BaseResponse::class.java)
    }
}
