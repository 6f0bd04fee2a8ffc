/*
 * Groups an account, game levels, quest groups and achievements; none nullable.
 */
package ru.drarerex.core.model.network

data class ProfileAvatarBottom(
    val account: ProfileBasicBottomAccount,
    val levels: List<ProfileGameLevel>,
    val questGroups: List<GameQuestGroupNew>,
    val achievements: Achievements
)
