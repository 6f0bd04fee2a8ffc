/*
 * Gives the sum-info presenter its view state. Each getViewState call builds a fresh command queue
 * with nothing in it.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.sum_info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InstallmentSumInfoPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IInstallmentSumInfoDialogFragment$$State();
    }

}
