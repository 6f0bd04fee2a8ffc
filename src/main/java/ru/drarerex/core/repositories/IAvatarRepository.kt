/*
 * Declares avatar lookups, purchase and selection as Single results. getItems takes a nullable
 * elementId, a filter string and a limit defaulting to 15, and Kotlin forbids implementations from
 * redeclaring that default.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.core.model.network.AvatarItems
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.InformationResult
import ru.drarerex.core.model.network.ProfileCharacterInfo

interface IAvatarRepository {
    fun getAvatarItemChosen(): Single<ProfileCharacterInfo>
    fun getAvatarItemById(id: Long?): Single<AvatarItem>
    fun getItems(elementId: Long?, filter: String, limit: Int = 15): Single<AvatarItems>
    fun purchaseAvatar(id: Long): Single<InformationResult>
    fun choseAvatar(id: Long): Single<BaseResponse>
}
