package ru.drarerex.repo.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ChatsMetadata
import ru.drarerex.core.repositories.IChatsRepository
import ru.drarerex.repo.network.services.GorodService

class ChatsRepository(
    private val retrofit: GorodService,
) : BaseRepository(), IChatsRepository {

    /**
     * No arguments. The call is forwarded and parsed with BaseResponse errors.
     */
    override fun getMetadata(): p_2<ChatsMetadata> {
        return retrofit.getChatsMetadata()
            .mapResponse(BaseResponse::class.java)
    }

    /**
     * The result type is BaseResponse itself, the same class used to parse errors.
     */
    override fun sendAgreement(): p_2<BaseResponse> {
        return retrofit.sendChatsAgreement()
            .mapResponse(BaseResponse::class.java)
    }

}
