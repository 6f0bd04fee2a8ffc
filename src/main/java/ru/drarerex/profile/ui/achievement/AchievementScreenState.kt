/*
 * Holds what the achievement screen shows: the load state plus the achievement's text, image,
 * message and progress, which stay empty or null until a load succeeds.
 */
package ru.drarerex.profile.ui.achievement

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameCoins

data class AchievementScreenState(
    val screenState: ScreenState,
    val name: String = "",
    val body: String = "",
    val image: String? = null,
    val message: String? = null,
    val progress: GameCoins? = null,
)
