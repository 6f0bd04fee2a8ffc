package ru.drarerex.core.repositories

import kr.p_2
import ru.drarerex.core.model.network.GameAchievementDetails
import ru.drarerex.core.model.network.GameAchievements
import ru.drarerex.core.model.network.GameQuestDetails
import ru.drarerex.core.model.network.GameQuests

interface IQuestRepository {

    /**
     * With no argument, completed is false; pass true explicitly for the other set.
     */
    fun getAchievements(completed: Boolean = false): p_2<GameAchievements>

    fun getQuestsGroupsExpanded(): p_2<GameQuests>

    fun getQuestDetails(id: Long): p_2<GameQuestDetails>

    fun getAchievement(id: Long): p_2<GameAchievementDetails>

}
