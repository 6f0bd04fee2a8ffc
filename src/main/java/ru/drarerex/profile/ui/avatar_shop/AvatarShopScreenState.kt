/*
 * Holds one immutable snapshot of the avatar shop screen: balances as ready-made strings, three
 * header tabs each paired with its own item list, and which tab is selected.
 */
package ru.drarerex.profile.ui.avatar_shop

import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AvatarItem
import ru.drarerex.profile.model.HeaderTab

/**
 * Only screenState must be passed; every other field starts empty, with the characters tab
 * selected.
 */
data class AvatarShopScreenState(
    val screenState: ScreenState,
    val coins: String = "",
    val bonuses: String = "",
    val characterTab: HeaderTab = HeaderTab(),
    val backgroundTab: HeaderTab = HeaderTab(),
    val purchaseTab: HeaderTab = HeaderTab(),
    val selectedTab: AvatarShopTab = AvatarShopTab.CHARACTERS,
    val characters: List<AvatarItem> = emptyList(),
    val backgrounds: List<AvatarItem> = emptyList(),
    val purchases: List<AvatarItem> = emptyList(),
)
