/*
 * Drives the account-deletion screen: on container creation it loads deletion metadata into
 * htmlText, and `process` routes retry and delete actions. Each intent first sets a Loading screen
 * state, then moves to None on success or to Error on any Throwable, where the title comes only
 * from a ClientException message. Deleting calls the profile delete, then logout, then posts a
 * side effect that navigates to the auth intro. Retry reruns the same load.
 */
package ru.drarerex.profile.ui.account_deleting

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.rx3.await
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.repositories.IProfileRepository

class AccountDeletingViewModel(
    private val profileRepository: IProfileRepository,
    private val authRepository: IAuthRepository,
) : ViewModel(), ContainerHost<AccountDeletingScreenState, AccountDeletingSideEffect> {


    /**
     * The initial state is already Loading, so the screen shows progress before the load intent
     * runs; the trailing block starts that load once, when the container is created.
     */
    override val container: Container<AccountDeletingScreenState, AccountDeletingSideEffect> =
        container(
            AccountDeletingScreenState(
                screenState = ScreenState.Loading()
            )
        ) {
            loadData()
        }

    private fun loadData() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading()) }

            val response = profileRepository.getDeletingMetadata().await()

            // A null body becomes an empty string, so htmlText is never null after a successful
            // load.
            reduce {
                state.copy(
                    screenState = ScreenState.None,
                    htmlText = response.body ?: ""
                )
            }
        } catch (e: Throwable) {
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message)) }
        }
    }

    private fun processDeleteClick() = intent {
        try {
            reduce { state.copy(screenState = ScreenState.Loading(isTransparent = true)) }

            // Account deletion runs before logout. If deletion fails, logout is skipped and the
            // session stays. If logout fails after deletion, no navigation is posted and an
            // Error state is shown.
            profileRepository.delete().await()
            authRepository.logout().await()

            reduce { state.copy(screenState = ScreenState.None) }

            postSideEffect(
                AccountDeletingSideEffect.OnNavigationAction(MainNavigationAction.OpenAuthIntro)
            )
        } catch (e: Throwable) {
            // Failures are shown as an Error; only a ClientException contributes its message.
            reduce { state.copy(screenState = ScreenState.Error(title = (e as? ClientException)?.message)) }
        }
    }

    /**
     * Retry starts an intent that launches loadData's own intent, which resets the screen state to
     * Loading again.
     */
    private fun processRetryClick() = intent {
        loadData()
    }


    /**
     * Single entry point from the UI; each action type maps to exactly one handler.
     */
    fun process(viewAction: AccountDeletingViewAction) {
        when (viewAction) {
            is AccountDeletingViewAction.OnRetryClick -> processRetryClick()
            is AccountDeletingViewAction.OnDeleteClick -> processDeleteClick()
        }
    }
}
