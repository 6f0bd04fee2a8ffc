/*
 * Immutable UI state for the profile screen: load status plus the selected tab, which defaults to
 * PROFILE.
 */
package ru.drarerex.profile.ui.profile

import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.entity.ScreenState

data class ProfileScreenState(
    val screenState: ScreenState,
    val tab: ProfileTab = ProfileTab.PROFILE
)
