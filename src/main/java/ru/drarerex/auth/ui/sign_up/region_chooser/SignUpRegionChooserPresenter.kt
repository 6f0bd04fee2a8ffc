/*
 * Loads region metadata for sign-up, tracks the selected region and submits it, pushing each
 * result to the view. On first attach it requests metadata and then preselects the region whose id
 * equals region_id. The selector dialog and processRegionSelected both use positions in the same
 * regions list. Submitting sends the selected id, and on success the view is asked to open the
 * next step named in the response. Every subscription is observed on the main thread and added to
 * disposables.
 */
package ru.drarerex.auth.ui.sign_up.region_chooser

import ru.drarerex.auth.model.SignUpNavigationAction
import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.AuthRegion
import ru.drarerex.core.model.network.AuthRegistrationRegion
import ru.drarerex.core.model.network.AuthRegistrationRegionMetadata
import ru.drarerex.core.repositories.IAuthRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SignUpRegionChooserPresenter(
    private val authRepository: IAuthRepository,
) : BaseMvpPresenter<ISignUpRegionChooserFragment>() {

    /**
     * Stays null until metadata loads, and each load replaces it.
     */
    private var regions: List<AuthRegion>? = null

    private var selectedRegion: AuthRegion? = null

    private fun loadMetadata() {
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        authRepository.getRegistrationRegionMetadata()
            .observeOnMainThread()
            .subscribe(::onRegionMetadataLoaded, ::onMetadataLoadingError)
            .putIn(disposables)
    }

    private fun onMetadataLoadingError(e: Throwable) {
        // Only a ClientException's message reaches the view; any other failure gives null error
        // text.
        viewState.showMetadataLoadingState(LoadingState.ERROR, (e as? ClientException)?.message)
    }

    private fun onRegionMetadataLoaded(metadata: AuthRegistrationRegionMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        viewState.showData(metadata)
        regions = metadata.regions
        // With regions [id 5, id 7] and region_id 7, indexOfFirst gives 1 and the second region is
        // shown. The fallback 0 applies only when regions is null, and then getOrNull selects
        // nothing anyway.
        processRegionSelected(
            regions
                ?.indexOfFirst { it.id == metadata.region_id }
                ?: 0
        )
    }

    private fun onRegionSendingError(e: Throwable) {
        viewState.showRegionSendingState(LoadingState.ERROR, (e as? ClientException)?.message)
    }

    private fun onRegionSendingSuccess(response: AuthRegistrationRegion) {
        viewState.showRegionSendingState(LoadingState.NONE, null)
        viewState.makeNavigationAction(SignUpNavigationAction.OpenByNextScreen(response.nextStep))
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMetadata()
    }

    fun processActionClick() {
        viewState.showRegionSendingState(LoadingState.LOADING, null)
        // When nothing is selected, a null id is passed to the repository.
        authRepository.registrationRegion(selectedRegion?.id)
            .observeOnMainThread()
            .subscribe(::onRegionSendingSuccess, ::onRegionSendingError)
            .putIn(disposables)
    }

    fun processRegionClick() {
        // Null names become empty strings so that dialog positions still line up with regions.
        viewState?.showRegionSelector(regions?.map { it.name ?: "" }.orEmpty())
    }

    fun processMetadataRetryClick() {
        // Each retry adds a new subscription to disposables.
        loadMetadata()
    }

    fun processRegionSelected(index: Int) {
        // An index of -1 means no region matched, so nothing is selected
        selectedRegion = regions?.getOrNull(index)
        selectedRegion?.let {
            viewState.showRegion(it)
        }
    }
}
