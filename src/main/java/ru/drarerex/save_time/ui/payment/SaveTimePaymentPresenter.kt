/*
 * Drives the save-time payment screen: on first attach it fetches the account's available bonuses
 * and shows orderData with its maximum bonuses preselected. The chosen amount lives in bonuses and
 * is changed by setBonuses. processActionClick sends it with cartId to checkTotal, then opens
 * payment confirmation or routes failures to handleError.
 */
package ru.drarerex.save_time.ui.payment

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.managers.IAnalyticsManager
import ru.drarerex.core.model.network.SaveTimeCheckTotal
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.ISaveTimeRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class SaveTimePaymentPresenter(
    private val profileRepository: IProfileRepository,
    private val saveTimeRepository: ISaveTimeRepository,
    private val analyticsManager: IAnalyticsManager,
) : BaseMvpPresenter<ISaveTimePaymentFragment>() {

    var orderData: SaveTimeCheckTotal? = null
    var cartId: Long? = null

    private var currentUserBonuses: Int? = null
    private var bonuses: Int? = null

    override fun onFirstViewAttach() {
        loadBonuses()
        // Without orderData nothing is shown, and bonuses stays null until setBonuses runs.
        orderData?.let { data ->
            bonuses = data.price?.maxBonuses
            viewState.showData(data, bonuses ?: 0)
        }
    }

    private fun loadBonuses() {
        profileRepository.getAccount()
            .doOnSuccess {
                currentUserBonuses = it.availableBonuses
            }
            .observeOnMainThread()
            .subscribe({
                viewState.updateCurrentBonuses(currentUserBonuses)
            }, {})
            .putIn(disposables)
    }

    fun processActionClick() {
        viewState.showActionProgress(true)

        val cartIdLocal = cartId
        cartIdLocal?.let {
            analyticsManager.logEvent("click", "save_time_pay2", value = it.toString())
        }

        saveTimeRepository.checkTotal(cartId, bonuses)
            .observeOnMainThread()
            .doOnSuccess {
                viewState.showActionProgress(false)
            }
            .doOnError {
                viewState.showActionProgress(false)
            }
            .subscribe({
                it?.confirmation?.let {
                    viewState.openPaymentConfirm(it, cartId)
                }
            }, this::handleError)
            .putIn(disposables)
    }

    fun setBonuses(progress: Int) {
        this.bonuses = progress
        val localViewState = viewState
        localViewState ?: return
        // Example: progress 150 on an order without a price sends updateBonuses(150, 0.0).
        localViewState.updateBonuses(this.bonuses ?: 0, orderData?.price?.total ?: 0.0)
    }

    private fun handleError(throwable: Throwable) {
        // A ClientException with a modal becomes a dialog built from the modal's title, body, icon
        // and button label; without a modal, its message is shown; other errors show null.
        if (throwable is ClientException && throwable.modal != null) {
            viewState ?: return
            viewState.showErrorDialog((throwable.modal ?: return).let { ru.drarerex.core.model.network.ErrorModal(it.title, it.body, it.icon, it.btnLabel, null) })
        } else if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    fun log() {
        cartId?.also {
            analyticsManager.logEvent("open_screen", "save_time_pay", value = (it).toString())
        }
    }

}
