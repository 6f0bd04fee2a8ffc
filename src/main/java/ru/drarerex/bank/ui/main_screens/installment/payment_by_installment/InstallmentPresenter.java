/*
 * Drives the payment-by-installment activity. On first attach it shows the first step for the
 * stored id, and afterwards it turns navigation actions into one-shot view commands.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment;

import ru.drarerex.bank.model.InstallmentNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpPresenter;
import ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.step_one.InstallmentStepOneFragment;

public final class InstallmentPresenter extends BankMvpPresenter<IInstallmentActivity> {
    /**
     * onFirstViewAttach reads this only once, so the id takes effect only if it is set before the
     * first view attaches.
     */
    private String id;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        String id = this.id;
        // A null id becomes an empty string, so the first step always receives a non-null value.
        getViewState().showInitFragment(InstallmentStepOneFragment.Companion.newInstance(id == null ? "" : id));
    }

    /**
     * Dispatches on the action's subtype; any other subtype is ignored and no view call is made.
     */
    public final void processNavigationAction(InstallmentNavigationAction action) {
        if (action instanceof InstallmentNavigationAction.PushFragment) {
            getViewState().pushFragment(((InstallmentNavigationAction.PushFragment) action).getFragment());
        } else if (action instanceof InstallmentNavigationAction.ProcessInstallmentResult) {
            getViewState().processInstallmentResult(((InstallmentNavigationAction.ProcessInstallmentResult) action).getResult());
        } else if (action instanceof InstallmentNavigationAction.ProcessInstallmentError) {
            getViewState().processInstallmentError();
        }
    }
}
