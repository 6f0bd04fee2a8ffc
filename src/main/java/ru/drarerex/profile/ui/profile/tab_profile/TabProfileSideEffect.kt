/*
 * One-off effects the profile tab emits, each naming an outside action: navigation, tutorial,
 * update, store or a contact channel.
 */
package ru.drarerex.profile.ui.profile.tab_profile

import ru.drarerex.core.model.entity.MainNavigationAction

sealed class TabProfileSideEffect {
    data class OnNavigationAction(val action: MainNavigationAction) : TabProfileSideEffect()
    data object OpenTutorialActivity : TabProfileSideEffect()
    data object StartImmediateUpdate : TabProfileSideEffect()
    data object OpenAppMarket : TabProfileSideEffect()
    /**
     * The contact values are nullable, so whatever handles these effects must cope with null.
     */
    data class OpenTelegram(val value: String?) : TabProfileSideEffect()
    data class OpenPhoneCall(val value: String?) : TabProfileSideEffect()
    data class OpenEmail(val value: String?) : TabProfileSideEffect()
}
