/*
 * Supplies the presenter with its view state; each getViewState call builds a new, empty command
 * queue for the about-dialog view.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InstallmentAboutPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.about.IInstallmentAboutDialogFragment$$State();
    }
}
