/*
 * Keeps the profile header's state in an Orbit container. On creation it starts listeners for
 * Troika-card changes and avatar updates, then loads the header. Each Troika change runs loadData
 * again, while avatar emissions replace only the image field. View actions enter through process,
 * which logs an analytics event and posts a side effect for the screen. Errors in the listeners
 * and in loading are caught and dropped, so the screen never shows a failure state.
 */
package ru.drarerex.profile.ui.profile.header_profile

import androidx.lifecycle.ViewModel
import org.orbitmvi.orbit.ContainerHost
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ITroikaRepository

class HeaderProfileViewModel(
    private val profileRepository: IProfileRepository,
    private val troikaRepository: ITroikaRepository,
    private val analyticsManager: IAnalyticsManager
) : ViewModel(), ContainerHost<HeaderProfileScreenState, HeaderProfileSideEffect> {

    override val container =
        container<HeaderProfileScreenState, HeaderProfileSideEffect>(HeaderProfileScreenState(screenState = ScreenState.Loading())) {
            listenTroikaChange()
            listenAvatarChange()
            loadData()
        }

    private fun listenAvatarChange() = intent {
        try {
            // collect suspends for as long as the subject keeps emitting. A stream error is caught
            // below and stops avatar updates without touching the state.
            profileRepository.avatarSubject.asFlow().collect { avatar ->
                reduce { state.copy(image = avatar) }
            }
        } catch (e: Throwable) {
        }
    }

    // Reloads the header whenever the linked Troika card changes
    private fun listenTroikaChange() = intent {
        try {
            troikaRepository.troikaChangeSubject.asFlow().collect {
                // Each emission launches a separate loadData intent rather than awaiting one, so
                // fetches can overlap, and whichever finishes last sets the fields.
                loadData()
            }
        } catch (e: Throwable) {
        }
    }

    private fun loadData() = intent {
        try {
            // The old fields stay visible until the fetch succeeds. If the fetch throws,
            // screenState leaves Loading and the old fields stay.
            reduce { state.copy(screenState = ScreenState.Loading()) }
            val basicProfileTop =
                profileRepository.getProfileBasicTop().await()
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    image = basicProfileTop.image.orEmpty(),
                    username = basicProfileTop.username,
                    regionName = basicProfileTop.regionName,
                    registeredAt = basicProfileTop.registeredAt,
                    favouriteStation = basicProfileTop.favouriteStation,
                    account = basicProfileTop.account
                )
            }
        } catch (e: Throwable) {
            reduce { state.copy(screenState = ScreenState.None) }
        }
    }

    private fun processAvatarClick() = intent {
        analyticsManager.logEvent("click", "block", "photo", screen = "profile")
        postSideEffect(HeaderProfileSideEffect.ShowAvatarSourceDialog)
    }

    private fun processTroikaBindClick() = intent {
        analyticsManager.logEvent("click", "button", "link_troika", screen = "profile")
        postSideEffect(HeaderProfileSideEffect.OnNavigationAction(MainNavigationAction.OpenTroikaConfirmation))
    }

    /**
     * This is the only public entry point. Each branch starts its own intent that logs the click
     * and then emits a side effect.
     */
    fun process(action: HeaderProfileViewAction) {
        when (action) {
            is HeaderProfileViewAction.OnAvatarClick -> processAvatarClick()
            is HeaderProfileViewAction.OnTroikaBindClick -> processTroikaBindClick()
        }
    }
}
