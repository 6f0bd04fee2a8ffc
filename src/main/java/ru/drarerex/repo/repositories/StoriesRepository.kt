/*
 * Fetches polls, trainings and videos, and sends likes, poll answers and progress marks through
 * GorodService, passing each call with a class token to mapResponse from BaseRepository. Two
 * PublishSubjects tell other parts of the app about successful changes: setLike feeds likesSubject
 * and setVideoEnded feeds completionSubject. The returned Singles are lazy, so nothing is sent or
 * published until a caller subscribes.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single

import io.reactivex.rxjava3.subjects.PublishSubject

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Poll
import ru.drarerex.core.model.network.Training
import ru.drarerex.core.model.network.TrainingLike
import ru.drarerex.core.model.network.TrainingLikesInfo
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.model.network.Video
import ru.drarerex.core.repositories.IStoriesRepository
import ru.drarerex.repo.network.services.GorodService

class StoriesRepository(private val retrofit: GorodService) : BaseRepository(), IStoriesRepository {

    /**
     * Gets the id of each video whose finish status succeeded. A PublishSubject keeps no replay,
     * so only observers subscribed at that moment see the id.
     */
    override val completionSubject: PublishSubject<Long> = PublishSubject.create()
    /**
     * Gets one TrainingLikesInfo for each successful like or unlike, with no replay for later
     * observers.
     */
    override val likesSubject: PublishSubject<TrainingLikesInfo> = PublishSubject.create()

    override fun getPoll(id: Long): Single<Poll> {
        return mapResponse(retrofit.getPoll(id), BaseResponse::class.java)
    }

    override fun getTrainingById(id: Long): Single<TrainingShort> {
        return mapResponse(retrofit.getTrainingById(id), BaseResponse::class.java)
    }

    override fun getTrainingDetails(id: Long): Single<Training> {
        return mapResponse(retrofit.getTraining(id), BaseResponse::class.java)
    }

    override fun getVideoById(id: Long): Single<Video> {
        return mapResponse(retrofit.getVideoById(id), BaseResponse::class.java)
    }

    override fun setLike(trainingId: Long, slideTrainingId: Long, isFavorite: Boolean): Single<TrainingLike> {
        // isFavorite picks the request: true posts a like and false deletes it. Both take the same
        // pair of ids.
        val observable = if (isFavorite) {
            retrofit.postTrainingLike(trainingId, slideTrainingId)
        } else {
            retrofit.deleteTrainingLike(trainingId, slideTrainingId)
        }

        // The broadcast carries the requested state plus likesCount from the server reply. A
        // failed request emits nothing.
        return mapResponse(observable, BaseResponse::class.java)
            .doOnSuccess { like ->
                likesSubject.onNext(TrainingLikesInfo(trainingId, slideTrainingId, isFavorite, like.likesCount))
            }
    }

    override fun setPollAnswer(
        pollId: Long?,
        questId: Long?,
        choiceIds: String,
        other: String
    ): Single<BaseResponse> {
        return mapResponse(retrofit.setPollAnswer(pollId, questId, choiceIds, other), BaseResponse::class.java)
    }

    override fun setTrainingCompeted(id: Long, slideId: Long): Single<BaseResponse> {
        return mapResponse(retrofit.setTrainingCompeted(id, slideId), BaseResponse::class.java)
    }

    override fun setVideoEnded(id: Long): Single<BaseResponse> {
        // Publishes the id on completionSubject only after the finish request succeeds.
        // setVideoStarted below publishes nothing.
        return mapResponse(retrofit.setVideoStatus(id, VIDEO_STATUS_FINISH), BaseResponse::class.java)
            .doOnSuccess {
                completionSubject.onNext(id)
            }
    }

    override fun setVideoStarted(id: Long): Single<BaseResponse> {
        return mapResponse(retrofit.setVideoStatus(id, VIDEO_STATUS_START), BaseResponse::class.java)
    }

    companion object {
        const val VIDEO_STATUS_FINISH = "finish"
        const val VIDEO_STATUS_START = "start"
    }
}
