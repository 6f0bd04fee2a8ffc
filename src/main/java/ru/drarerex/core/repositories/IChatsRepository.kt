/*
 * Declares two Single calls: one fetches chat metadata and the other sends an agreement without
 * arguments.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ChatsMetadata

interface IChatsRepository {
    fun getMetadata(): Single<ChatsMetadata>

    fun sendAgreement(): Single<BaseResponse>
}
