/*
 * Holds the payment state for one product: the combination and id set by the fragment, the chosen
 * bonus count and the loaded account. On first attach it loads the account and starts bonuses at
 * the range maximum. The action click sends the remaining amount for checking and shows either a
 * confirmation or an error.
 */
package ru.drarerex.market.ui.product_details.payment

import ru.drarerex.core.exceptions.ClientException
import ru.drarerex.core.model.network.AccountResponse
import ru.drarerex.core.model.network.NextStepCombination
import ru.drarerex.core.repositories.IProfileRepository
import ru.drarerex.core.repositories.IShopRepository
import ru.drarerex.core.utils.observeOnMainThread
import ru.drarerex.core.utils.putIn
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter

class PaymentPresenter(
    private val shopRepository: IShopRepository,
    private val profileRepository: IProfileRepository
) : BaseMvpPresenter<IPaymentFragment>() {

    var combination: NextStepCombination? = null
    var productId: Long? = null
    private var bonuses: Int? = null
    private var account: AccountResponse? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadBonuses()
        combination?.let {
            // Bonuses start at the range max, so the slider opens fully applied. With no range
            // they stay null, and the action click does nothing until the user moves the slider.
            bonuses = it.range?.max
            viewState.showData(it, bonuses ?: 0)
        }
    }

    private fun loadBonuses() {
        // The account is stored in doOnSuccess so that updateBalance can read it. A failed load is
        // ignored and the balance stays as it was.
        val data = profileRepository.getAccount().doOnSuccess {
            account = it
        }

        data
            .observeOnMainThread()
            .subscribe({
                viewState.updateBalance(account, combination?.range?.unitType)
            }, {
                // Nothing
            })
            .putIn(disposables)
    }

    fun processActionClick() {
        val productId = productId ?: return
        val bonuses = bonuses ?: return
        // The amount sent is the combination amount minus bonuses, for example 500.0 - 120 =
        // 380.0. It is null when there is no combination or no amount.
        val data = shopRepository.checkProductPayment(
            productId,
            combination?.amount?.let { it - bonuses }
        )

        data
            .observeOnMainThread()
            .subscribe({
                viewState.showConfirmation(it.confirmation, productId)
            }, {
                handleError(it)
            })
            .putIn(disposables)
    }

    /**
     * Only ClientException messages reach the user; any other failure sends null, and the view
     * replaces it with its own text.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is ClientException) {
            viewState.showError(throwable.message)
        } else {
            viewState.showError(null)
        }
    }

    fun setBonuses(progress: Int) {
        this.bonuses = progress
        viewState?.updateBonuses(bonuses ?: 0, combination?.amount ?: 0.0)
    }
}
