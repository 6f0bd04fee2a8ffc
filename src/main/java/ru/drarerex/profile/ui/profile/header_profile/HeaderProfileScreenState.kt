/*
 * Immutable snapshot of a profile header: a screen status plus the values it displays.
 */
package ru.drarerex.profile.ui.profile.header_profile

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.FavouriteStation
import ru.drarerex.core.model.network.ProfileBasicTopAccount

/**
 * Only screenState must be supplied; text fields default to empty strings, and station and account
 * default to null.
 */
data class HeaderProfileScreenState(
    val screenState: ScreenState,
    val image: String = "",
    val username: String = "",
    val regionName: String = "",
    val registeredAt: String = "",
    val favouriteStation: FavouriteStation? = null,
    val account: ProfileBasicTopAccount? = null,
)
