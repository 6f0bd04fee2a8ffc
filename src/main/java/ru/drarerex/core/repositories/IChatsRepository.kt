package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ChatsMetadata

interface IChatsRepository {
    fun getMetadata(): p_2<ChatsMetadata>

    /**
     * Takes no arguments and returns only BaseResponse.
     */
    fun sendAgreement(): p_2<BaseResponse>
}
