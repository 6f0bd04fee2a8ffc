/*
 * Declares RxJava 3 calls that load a TrainingShort by id and send setTrainingCompeted for a
 * training id and slide id pair.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.TrainingShort

interface ITrainingRepository {

    fun getTrainingById(id: Long): Single<TrainingShort>

    fun setTrainingCompeted(id: Long, slideId: Long): Single<BaseResponse>

}
