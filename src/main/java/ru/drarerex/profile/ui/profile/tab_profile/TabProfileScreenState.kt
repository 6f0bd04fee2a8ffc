/*
 * Holds the profile tab's display data: a required screen state, coin and bonus text that defaults
 * to empty, and other fields that stay null until filled.
 */
package ru.drarerex.profile.ui.profile.tab_profile

import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ProfileContactCenter

data class TabProfileScreenState(
    val screenState: ScreenState,
    val coins: String = "",
    val bonuses: String = "",
    val expiringBonuses: Int? = null,
    val contactCenter: ProfileContactCenter? = null,
    val appInfo: AppInfo? = null,
)
