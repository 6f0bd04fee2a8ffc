/*
 * Drives a region-change dialog: on first attach it shows the stored modal, and on the action
 * click it sends regionId to the profile repository, then navigates to sign-in on success or shows
 * an error on failure.
 */
package ru.drarerex.profile.ui.region_change

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.BaseResponse
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class RegionChangePresenter(
    private val profileRepository: IProfileRepository
) : BaseMvpPresenter<IRegionChangeDialogFragment>() {
    /**
     * Must be assigned before the view first attaches, because onFirstViewAttach reads it and an
     * unset lateinit property throws.
     */
    lateinit var modal: ResultModal
    var regionId: Long? = null

    private fun onRegionUpdateError(throwable: Throwable) {
        // Only a ClientException's message reaches the view; any other failure passes null.
        val errorText = if (throwable is ClientException) {
            throwable.message
        } else {
            null
        }
        viewState.showError(errorText)
    }

    private fun onRegionUpdateSuccess(baseResponse: BaseResponse) {
        viewState.makeNavigationAction(MainNavigationAction.OpenSignIn)
    }

    override fun onFirstViewAttach() {
        viewState.showInfo(modal)
    }

    fun processActionClick() {
        // With no regionId no request is made and the dialog just closes.
        regionId?.let {
            profileRepository.updateRegion(it)
                .observeOnMainThread()
                .subscribe(
                    {
                        onRegionUpdateSuccess(it)
                    },
                    {
                        onRegionUpdateError(it)
                    }
                )
                .putIn(disposables)
        } ?: viewState.close()
    }
}
