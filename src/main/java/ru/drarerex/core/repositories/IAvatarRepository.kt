package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.core.model.network.AvatarItems
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.InformationResult
import ru.drarerex.core.model.network.ProfileCharacterInfo

interface IAvatarRepository {
    fun getAvatarItemChosen(): p_2<ProfileCharacterInfo>
    /**
     * Both the id and the result are nullable.
     */
    fun getAvatarItemById(id: Long?): p_2<AvatarItem?>
    /**
     * limit defaults to 15. elementId is nullable.
     */
    fun getItems(elementId: Long?, filter: String, limit: Int = 15): p_2<AvatarItems>
    fun purchaseAvatar(id: Long): p_2<InformationResult>
    fun choseAvatar(id: Long): p_2<BaseResponse>
}
