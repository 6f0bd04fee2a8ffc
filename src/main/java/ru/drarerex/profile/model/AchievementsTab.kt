/*
 * Two achievement tabs, each carrying an integer value, 0 or 1.
 */
package ru.drarerex.profile.model

enum class AchievementsTab(val value: Int) {
    ALL(0),
    COMPLETED(1)
}
