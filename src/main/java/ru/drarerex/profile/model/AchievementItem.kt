/*
 * Achievement list entries: either a counted preview block of several achievements, or one single
 * achievement.
 */
package ru.drarerex.profile.model

import ru.drarerex.core.model.network.Achievement

sealed class AchievementItem {
    data class PreviewBlock(val items: List<Achievement>, val counter: Int) : AchievementItem()
    data class Element(val item: Achievement) : AchievementItem()
}
