/*
 * Holds the modal set by the dialog, shows it when the first view attaches, and turns an action
 * tap into navigation or closing.
 */
package ru.drarerex.save_time.ui.error

import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.network.ErrorModal
import ru.drarerex.core.model.network.ErrorModalButtonType
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter
import ru.drarerex.save_time.ui.basket.SaveTimeBasketFragment

class SaveTimeErrorPresenter : BaseMvpPresenter<ISaveTimeErrorDialogFragment>() {

    lateinit var modal: ErrorModal

    override fun onFirstViewAttach() {
        viewState.showData(modal)
    }

    fun processActionClick() {
        val type = modal.button?.link?.type

        // Only the basket-refresh link type navigates, clearing back to the basket screen; any
        // other outcome closes.
        if (type == ErrorModalButtonType.SAVE_TIME_BASKET_REFRESH) {
            viewState.makeNavigationAction(MainNavigationAction.ClearTo(SaveTimeBasketFragment::class.java))
        } else {
            viewState.close()
        }
    }
}
