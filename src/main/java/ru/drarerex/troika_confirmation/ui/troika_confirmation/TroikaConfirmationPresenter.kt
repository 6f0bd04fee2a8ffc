/*
 * Loads binding metadata when the view first attaches and picks the first step from it. Then it
 * routes navigation actions from child screens. The loaded metadata is kept and later decides
 * which confirmation screen follows a bound number. A failed load shows an error state, with a
 * message only for ClientException. The view's retry call runs the same load again.
 */
package ru.drarerex.troika_confirmation.ui.troika_confirmation

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.LoadingState
import ru.drarerex.core.model.network.TroikaBindingByNumberNextStepType
import ru.drarerex.core.model.network.TroikaBindingConfirmationType
import ru.drarerex.core.model.network.TroikaBindingMetadata
import ru.drarerex.core.repositories.ITroikaRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction
import ru.drarerex.troika_confirmation.ui.number.TroikaNumberFragment
import ru.drarerex.troika_confirmation.ui.photo_form.PhotoFormFragment
import ru.drarerex.troika_confirmation.ui.stations.StationsFragment
import ru.drarerex.troika_confirmation.ui.user_data.UserDataFragment

internal class TroikaConfirmationPresenter(
    private val troikaRepository: ITroikaRepository,
): BaseMvpPresenter<ITroikaConfirmationActivity>() {
    /**
     * Stays null until the first successful load; onNumberBound reads it.
     */
    private var metadata: TroikaBindingMetadata? = null

    private fun loadMetadata() {
        // LOADING is shown before the request, and NONE or ERROR replaces it when the request
        // completes.
        viewState.showMetadataLoadingState(LoadingState.LOADING, null)
        // The result is observed on the main thread because both handlers update the view state.
        troikaRepository.getBindingMetadata()
            .observeOnMainThread()
            .subscribe(
                {
                    onMetadataLoadingSuccess(it)
                },
                { throwable ->
                    onMetadataLoadingError(throwable)
                }
            )
            .putIn(disposables)
    }

    private fun onMetadataLoadingSuccess(result: TroikaBindingMetadata) {
        viewState.showMetadataLoadingState(LoadingState.NONE, null)
        metadata = result

        // Only an explicit false starts with user data; true or null start at the number step.
        if (result.kycCompleted == false) {
            viewState.showInitFragment(UserDataFragment.newInstance())
        } else {
            viewState.showInitFragment(TroikaNumberFragment.newInstance())
        }
    }

    private fun onMetadataLoadingError(throwable: Throwable) {
        // Other throwable types produce a null message, so the error state has no text.
        val message = (throwable as? ClientException)?.message
        viewState.showMetadataLoadingState(LoadingState.ERROR, message)
    }

    fun processNavigationAction(action: TroikaConfirmationNavigationAction) {
        // A confirmed binding whose modal is null produces no success, and the screen stays open.
        when (action) {
            is TroikaConfirmationNavigationAction.PushFragment -> viewState.pushFragment(action.fragment)
            is TroikaConfirmationNavigationAction.ProcessNumberBound -> onNumberBound(action)
            is TroikaConfirmationNavigationAction.ProcessBindingConfirmed -> action.result.modal?.let { viewState.showSuccess(it) }
        }
    }

    fun processRetryClick() {
        loadMetadata()
    }

    private fun onNumberBound(action: TroikaConfirmationNavigationAction.ProcessNumberBound) {
        val nextStep = action.result.nextStep
        // Any other next step pushes nothing.
        if (nextStep == TroikaBindingByNumberNextStepType.CONFIRMATION) {
            // If metadata or its types are null, both flags are false and the photo form follows.
            // For example, [PHOTOS] leads to PhotoFormFragment, while [STATIONS, PHOTOS] leads to
            // StationsFragment with photosAvailable true.
            val stationsAvailable = metadata?.allowedConfirmationTypes?.contains(TroikaBindingConfirmationType.STATIONS) == true
            val photosAvailable = metadata?.allowedConfirmationTypes?.contains(TroikaBindingConfirmationType.PHOTOS) == true

            if (stationsAvailable) {
                viewState.pushFragment(StationsFragment.newInstance(action.number, photosAvailable))
            } else {
                viewState.pushFragment(PhotoFormFragment.newInstance(action.number))
            }
        }
    }

    /**
     * Moxy calls this once per presenter, so recreated views do not trigger another load.
     */
    override fun onFirstViewAttach() {
        loadMetadata()
    }
}
