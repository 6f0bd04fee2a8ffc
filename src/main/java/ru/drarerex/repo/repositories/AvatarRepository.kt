/*
 * Forwards each avatar request to GorodService through the inherited mapResponse, passing
 * arguments unchanged, including null ids for getAvatarItemById and getItems.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ProductInformation
import ru.drarerex.core.repositories.IAvatarRepository
import ru.drarerex.repo.network.services.GorodService

class AvatarRepository(
    private val retrofit: GorodService
) : BaseRepository(), IAvatarRepository {

    override fun choseAvatar(id: Long) = mapResponse(retrofit.choseAvatar(id), BaseResponse::class.java)

    override fun getAvatarItemById(id: Long?) = mapResponse(retrofit.getAvatarItemById(id), BaseResponse::class.java)

    override fun getAvatarItemChosen() = mapResponse(retrofit.getAvatarItemsChosen(), BaseResponse::class.java)

    override fun getItems(elementId: Long?, filter: String, limit: Int) = mapResponse(retrofit.getAvatarItems(elementId, filter, limit), BaseResponse::class.java)

    /**
     * Purchase is the only call here that passes ProductInformation instead of BaseResponse to
     * mapResponse.
     */
    override fun purchaseAvatar(id: Long) = mapResponse(retrofit.purchaseAvatar(id), ProductInformation::class.java)
}
