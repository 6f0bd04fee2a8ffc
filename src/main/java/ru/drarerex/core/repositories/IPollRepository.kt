/*
 * Declares RxJava 3 calls that load a full poll by id and submit an answer to one question, with
 * choiceIds passed as a single nullable String.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.PollFull

interface IPollRepository {

    fun getPollById(id: Long): Single<PollFull>

    fun setPollAnswer(
        pollId: Long,
        questId: Long,
        choiceIds: String?,
        other: String?
    ): Single<BaseResponse>

}
