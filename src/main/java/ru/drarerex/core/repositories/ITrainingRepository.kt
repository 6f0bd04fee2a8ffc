package ru.drarerex.core.repositories

import io.reactivex.Single
import ru.drarerex.core.model.network.TrainingComplete
import ru.drarerex.core.model.network.TrainingFull

/**
 * Loads a training by id and marks that id as completed.
 */
interface ITrainingRepository {

    fun getTrainingById(id: Long): Single<TrainingFull>

    fun setTrainingCompeted(id: Long): Single<TrainingComplete>

}
