/*
 * Exposes quest and achievement requests by forwarding each call to the GorodService instance and
 * handing what it returns, with BaseResponse as the response class, to the inherited mapResponse.
 */
package ru.drarerex.repo.repositories

import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.repositories.IQuestRepository
import ru.drarerex.repo.network.services.GorodService

class QuestRepository(private val retrofit: GorodService) : BaseRepository(), IQuestRepository {

    override fun getAchievement(id: Long) = mapResponse(retrofit.getAchievement(id), BaseResponse::class.java)

    /**
     * The Boolean flag is sent as an integer, so true becomes 1 and false becomes 0.
     */
    override fun getAchievements(completed: Boolean) = mapResponse(retrofit.getAchievements(if (completed) 1 else 0), BaseResponse::class.java)

    override fun getQuestDetails(id: Long) = mapResponse(retrofit.getQuestDetails(id), BaseResponse::class.java)

    override fun getQuestsGroupsExpanded() = mapResponse(retrofit.getQuestsGroupsExpanded(), BaseResponse::class.java)

}
