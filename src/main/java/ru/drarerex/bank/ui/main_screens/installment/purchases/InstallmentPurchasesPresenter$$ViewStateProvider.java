/*
 * Supplies the purchases presenter's view state, returning a new, empty command queue on each
 * call.
 */
package ru.drarerex.bank.ui.main_screens.installment.purchases;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InstallmentPurchasesPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IInstallmentPurchasesDialogFragment$$State();
    }

}
