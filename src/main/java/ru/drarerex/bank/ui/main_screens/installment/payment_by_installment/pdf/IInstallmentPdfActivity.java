/*
 * View contract for the installment PDF screen: show document bytes and the metadata loading
 * state, and open links.
 */
package ru.drarerex.bank.ui.main_screens.installment.payment_by_installment.pdf;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface IInstallmentPdfActivity extends BankMvpView {

    void showData(byte[] data);

    void showMetadataLoadingState(LoadingState loadingState);

    /**
     * Not replayed on reattach.
     */
    @OneExecution
    void openLink(String uri);

}
