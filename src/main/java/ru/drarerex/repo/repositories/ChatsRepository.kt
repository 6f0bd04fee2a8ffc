/*
 * Fetches chat metadata and sends the chat agreement through GorodService, unwrapping each reply
 * via the inherited mapResponse with BaseResponse as the error class.
 */
package ru.drarerex.repo.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ChatsMetadata
import ru.drarerex.core.repositories.IChatsRepository
import ru.drarerex.repo.network.services.GorodService

class ChatsRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IChatsRepository {

    override fun getMetadata(): Single<ChatsMetadata> {
        return retrofit.getChatsMetadata()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * The agreement reply is itself a BaseResponse, so one type serves as both payload and error
     * class.
     */
    override fun sendAgreement(): Single<BaseResponse> {
        return retrofit.sendChatsAgreement()
            .mapResponse(BaseResponse::class.java)
    }

}
