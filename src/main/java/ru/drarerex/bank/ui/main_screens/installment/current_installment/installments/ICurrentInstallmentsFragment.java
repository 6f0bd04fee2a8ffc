/*
 * Declares the view contract a presenter drives for the current-installments screen: installment
 * data, a metadata loading state and one-shot navigation actions.
 */
package ru.drarerex.bank.ui.main_screens.installment.current_installment.installments;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.CurrentInstallmentNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import installment.InstallmentInfo;

public abstract interface ICurrentInstallmentsFragment extends BankMvpView {
    /**
     * Marked one-shot so that a navigation is not replayed when the view reattaches.
     */
    @OneExecution
    void makeNavigationAction(CurrentInstallmentNavigationAction action);

    void showData(InstallmentInfo installmentInfo);

    void showMetadataLoadingState(LoadingState metadataLoadingState);
}
