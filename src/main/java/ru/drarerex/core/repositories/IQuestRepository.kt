/*
 * Declares quest and achievement reads as RxJava Single calls, each emitting one result or an
 * error.
 */
package ru.drarerex.core.repositories

import io.reactivex.rxjava3.core.Single
import ru.drarerex.core.model.network.GameAchievementDetails
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core.model.network.GameQuestDetails
import ru.drarerex.core.model.network.GameQuests

interface IQuestRepository {

    /**
     * A bare call passes completed as false.
     */
    fun getAchievements(completed: Boolean = false): Single<GameAchievements>

    fun getQuestsGroupsExpanded(): Single<GameQuests>

    fun getQuestDetails(id: Long): Single<GameQuestDetails>

    fun getAchievement(id: Long): Single<GameAchievementDetails>

}
