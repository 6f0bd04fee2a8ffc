package ru.drarerex.core.repositories

import kr.p_2

import ks.b_2

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.Poll
import ru.drarerex.core.model.network.Training
import ru.drarerex.core.model.network.TrainingLike
import ru.drarerex.core.model.network.TrainingLikesInfo
import ru.drarerex.core.model.network.TrainingShort
import ru.drarerex.core.model.network.Video

interface IStoriesRepository {

    /**
     * Unlike the other members, these two take no id and return b_2 rather than p_2.
     */
    fun getCompletionSubject(): b_2<Long>

    fun getLikesSubject(): b_2<TrainingLikesInfo>

    fun getTrainingById(id: Long): p_2<TrainingShort>

    fun getTrainingDetails(id: Long): p_2<Training>

    fun setVideoStarted(id: Long): p_2<BaseResponse>

    fun setVideoEnded(id: Long): p_2<BaseResponse>

    fun setTrainingCompeted(id: Long, slideId: Long): p_2<BaseResponse>

    fun setLike(trainingId: Long, slideTrainingId: Long, isFavorite: Boolean): p_2<TrainingLike>

    fun getPoll(id: Long): p_2<Poll>

    /**
     * Both ids are nullable, but choiceIds is a single String, so several choices have to be
     * encoded into it by the caller.
     */
    fun setPollAnswer(pollId: Long?, questId: Long?, choiceIds: String, other: String): p_2<BaseResponse>

    fun getVideoById(id: Long): p_2<Video>

}
