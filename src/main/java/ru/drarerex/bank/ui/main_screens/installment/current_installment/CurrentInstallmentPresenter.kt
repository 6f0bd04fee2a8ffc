/*
 * Chooses the first screen of the installment flow and forwards fragment pushes from child screens
 * to the activity's view state. The activity fills the three fields from its intent before the
 * first attach, so they must be set before onFirstViewAttach runs.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment

import ru.drarerex.bank.model.CurrentInstallmentNavigationAction
import ru.drarerex.bank.ui.base.BankMvpPresenter
import ru.drarerex.bank.ui.main_screens.installment.current_installment.detail.CurrentInstallmentDetailFragment
import ru.drarerex.bank.ui.main_screens.installment.current_installment.installments.CurrentInstallmentsFragment

class CurrentInstallmentPresenter : BankMvpPresenter<ICurrentInstallmentActivity>() {

    var creditAccountId = ""

    var installmentsCount = -1

    var productType = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.showInitFragment(
                when {
                    // Counts above 1 open the installments list, for example 3. A count of 1, 0 or
                    // the -1 default opens the detail screen, which then gets no installment id.
                    installmentsCount > 1 -> CurrentInstallmentsFragment.newInstance(
                            creditAccountId,
                            productType,
                    )
                    else -> CurrentInstallmentDetailFragment.newInstance(
                            creditAccountId,
                            productType,
                    )
                }
        )
    }

    /**
     * Fragments sent up by child screens are pushed onto the activity's back stack.
     */
    fun processNavigationAction(action: CurrentInstallmentNavigationAction) {
        when (action) {
            is CurrentInstallmentNavigationAction.PushFragment -> {
                viewState.pushFragment(action.fragment)
            }
        }
    }

}
