/*
 * Drives the profile screen's avatar header with Orbit MVI: the view passes actions to process,
 * which hands each one to its own intent. The three click actions log an analytics event and post
 * a side effect that pushes either the quests screen or the avatar shop. The purchase click opens
 * the shop on its purchases tab. Screen init fetches the character and background image from the
 * repository and reduces them into the state, which starts as Loading.
 */
package ru.drarerex.profile.ui.profile.header_avatar

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.AvatarShopTab
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ProfileCharacterInfo
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.profile.ui.avatar_shop.AvatarShopFragment
import ru.drarerex.profile.ui.quests.QuestsFragment

class HeaderAvatarViewModel(
    private val profileRepository: IProfileRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<HeaderAvatarScreenState, HeaderAvatarSideEffect> {

    /**
     * Nothing is fetched when the container is created, so the state stays Loading until an
     * OnScreenInit action arrives.
     */
    override val container = container<HeaderAvatarScreenState, HeaderAvatarSideEffect>(
        initialState = HeaderAvatarScreenState(ScreenState.Loading())
    ) {}

    fun process(action: HeaderAvatarViewAction) {
        when (action) {
            is HeaderAvatarViewAction.OnQuestsClick -> processQuestsClick()
            is HeaderAvatarViewAction.OnShopClick -> processShopClick()
            is HeaderAvatarViewAction.OnPurchaseClick -> processPurchaseClick()
            is HeaderAvatarViewAction.OnScreenInit -> processScreenInit()
        }
    }

    private fun processQuestsClick() = intent {
        analyticsManager.logEvent("click", "button", "assignments", screen = "avatar")
        postSideEffect(HeaderAvatarSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(QuestsFragment.newInstance())))
    }

    private fun processShopClick() = intent {
        analyticsManager.logEvent("click", "button", "game_shop", screen = "avatar")
        postSideEffect(HeaderAvatarSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(AvatarShopFragment.newInstance())))
    }

    private fun processPurchaseClick() = intent {
        analyticsManager.logEvent("click", "button", "game_purchases", screen = "avatar")
        postSideEffect(HeaderAvatarSideEffect.OnNavigationAction(MainNavigationAction.PushFragment(AvatarShopFragment.newInstance(AvatarShopTab.PURCHASES))))
    }

    private fun processScreenInit() = intent {
        loadData()
    }

    private fun loadData() = intent {
        try {
            // await suspends the intent until the Rx source emits; an error from it is thrown into
            // the catch below.
            val characterInfo: ProfileCharacterInfo = profileRepository.getProfileAvatarTop().await()
            reduce {
                // Arguments are positional, so their order must match the state's constructor:
                // screen state, character, then background image.
                state.copy(
                    ScreenState.None,
                    characterInfo.character,
                    characterInfo.background.image
                )
            }
        } catch (e: Throwable) {
            // Any failure only ends Loading and keeps the previous character and image, so no
            // error state is shown.
            reduce { state.copy(screenState = ScreenState.None) }
        }
    }
}
