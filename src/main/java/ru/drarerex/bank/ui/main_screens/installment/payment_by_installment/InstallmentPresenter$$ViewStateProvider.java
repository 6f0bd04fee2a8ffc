/*
 * Gives Moxy a fresh IInstallmentActivity$$State on each call, and InstallmentPresenter's view
 * calls pass through that command queue.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InstallmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IInstallmentActivity$$State();
    }
}
