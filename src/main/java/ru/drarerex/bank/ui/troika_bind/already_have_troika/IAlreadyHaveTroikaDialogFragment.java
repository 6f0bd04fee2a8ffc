/*
 * Declares what a presenter can show on this view: showData, kept for replay under
 * AddToEndSingleStrategy, and showSuccess, marked @OneExecution so it runs once.
 */
package ru.drarerex.bank.ui.troika_bind.already_have_troika;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.network.BankTroikaBindingNextStepModal;

public interface IAlreadyHaveTroikaDialogFragment extends BankMvpView {

    void showData(BankTroikaBindingNextStepModal data);

    @OneExecution
    void showSuccess(String transactionId);

}
