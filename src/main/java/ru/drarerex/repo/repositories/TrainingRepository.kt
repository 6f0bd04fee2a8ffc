package ru.drarerex.repo.repositories

import io.reactivex.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.TrainingComplete
import ru.drarerex.core.model.network.TrainingFull
import ru.drarerex.core.repositories.ITrainingRepository
import ru.drarerex.repo.network.services.GorodService

/**
 * Neither call updates shared state. Each result reaches only whoever subscribes to the returned
 * Single.
 */
class TrainingRepository(
        private val retrofit: GorodService
) : BaseRepository(), ITrainingRepository {

    override fun getTrainingById(id: Long): Single<TrainingFull> {
        return retrofit.getTrainingById(id)
                .mapResponse(BaseResponse::class.java)
    }

    override fun setTrainingCompeted(id: Long): Single<TrainingComplete> {
        return retrofit.setTrainingCompeted(id)
                .mapResponse(BaseResponse::class.java)
    }
}
