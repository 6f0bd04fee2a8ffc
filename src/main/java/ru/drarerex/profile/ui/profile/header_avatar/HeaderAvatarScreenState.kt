/*
 * Holds the header avatar screen's whole state as one immutable value.
 */
package ru.drarerex.profile.ui.profile.header_avatar

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AvatarCharacter

/**
 * Only screenState is required; character and background have defaults.
 */
data class HeaderAvatarScreenState(
    val screenState: ScreenState,
    val character: AvatarCharacter? = null,
    val background: String = "",
)
