/*
 * Runs the account deletion screen. On first attach, and again on every retry, it requests the
 * deletion metadata and shows it. On confirm it deletes the profile, then logs out, and only when
 * both finish opens the auth intro. Each flow sets LOADING first and then NONE or ERROR.
 * Subscriptions go into the presenter's disposables.
 */
package ru.drarerex.profile.ui.account_deleting

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ProfileDeletingMetadata
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.use_cases.ILogoutUseCase
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class AccountDeletingPresenter(
    private val profileRepository: IProfileRepository,
    private val logoutUseCase: ILogoutUseCase,
) : BaseMvpPresenter<IAccountDeletingFragment>() {

    private fun loadMetadata() {
        // LOADING is set before the request, so on retry it replaces an earlier ERROR while the
        // new request runs.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        profileRepository.getDeletingMetadata()
            .observeOnMainThread()
            .subscribe(
                ::onMetadataLoadingSuccess,
                ::onMetadataLoadingError
            ).putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(metadata: ProfileDeletingMetadata) {
        viewState.showMetadata(metadata)
        // The metadata is handed over first, and the loading state is cleared after it.
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
    }

    private fun onMetadataLoadingError(error: Throwable) {
        viewState.showMetadataLoadingState(
            LoadingState.ERROR,
            if (error is ClientException) error.message else null
        )
    }

    private fun onActionProcessingSuccess() {
        viewState.showActionProcessingState(LoadingState.NONE, null)
        // This runs only after logout completes, because flatMapCompletable starts logout once
        // delete emits.
        viewState.makeNavigationAction(MainNavigationAction.OpenAuthIntro)
    }

    private fun onActionProcessingError(error: Throwable) {
        viewState.showActionProcessingState(
            LoadingState.ERROR,
            if (error is ClientException) error.message else null
        )
    }

    override fun onFirstViewAttach() {
        loadMetadata()
    }

    fun processRetryClick() {
        loadMetadata()
    }

    fun processActionClick() {
        viewState.showActionProcessingState(LoadingState.LOADING, null)
        profileRepository
            .delete()
            .flatMapCompletable { logoutUseCase.logout() }
            .observeOnMainThread()
            .subscribe(
                ::onActionProcessingSuccess,
                ::onActionProcessingError
            ).putIn(disposables)
    }

}
