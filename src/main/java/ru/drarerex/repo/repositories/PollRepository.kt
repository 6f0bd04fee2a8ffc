/*
 * Loads a poll by id and submits an answer to one of its questions, both through GorodService and
 * mapResponse, returned as RxJava 3 Singles.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PollFull
import ru.drarerex.core.repositories.IPollRepository
import ru.drarerex.repo.network.services.GorodService

class PollRepository(private val retrofit: GorodService) : BaseRepository(), IPollRepository {
    override fun getPollById(id: Long): Single<PollFull> {
        return retrofit.getPollById(id).mapResponse(BaseResponse::class.java)
    }

    /**
     * choiceIds is a single nullable string, not a list, and other may be null; both are forwarded
     * unchanged.
     */
    override fun setPollAnswer(
        pollId: Long,
        questId: Long,
        choiceIds: String?,
        other: String?
    ): Single<BaseResponse> {
        return retrofit.setPollAnswer(pollId, questId, choiceIds, other).mapResponse(BaseResponse::class.java)
    }
}
