/*
 * Declares the training stories calls: reads of trainings, videos and polls by id, plus Single
 * calls that report video start and end, training completion, likes and poll answers. Two
 * PublishSubjects carry completion ids and like changes to whoever is subscribed at the moment of
 * emission. A PublishSubject replays nothing to late subscribers.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Poll
import ru.drarerex.core.model.network.Training
import ru.drarerex.core.model.network.TrainingLike
import ru.drarerex.core.model.network.TrainingLikesInfo
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.model.network.Video

interface IStoriesRepository {

    /**
     * Unlike the other members, these two take no id and return PublishSubject rather than Single.
     */
    val completionSubject: PublishSubject<Long>

    val likesSubject: PublishSubject<TrainingLikesInfo>

    fun getTrainingById(id: Long): Single<TrainingShort>

    fun getTrainingDetails(id: Long): Single<Training>

    fun setVideoStarted(id: Long): Single<BaseResponse>

    fun setVideoEnded(id: Long): Single<BaseResponse>

    /**
     * Completion takes both the training id and a slide id.
     */
    fun setTrainingCompeted(id: Long, slideId: Long): Single<BaseResponse>

    /**
     * Both the training id and the slide training id are required, and isFavorite gives the like
     * state to set.
     */
    fun setLike(trainingId: Long, slideTrainingId: Long, isFavorite: Boolean): Single<TrainingLike>

    fun getPoll(id: Long): Single<Poll>

    /**
     * pollId and questId may be null. choiceIds is passed as one String rather than a list.
     */
    fun setPollAnswer(pollId: Long?, questId: Long?, choiceIds: String, other: String): Single<BaseResponse>

    fun getVideoById(id: Long): Single<Video>

}
