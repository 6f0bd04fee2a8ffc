/*
 * Declares the calls a presenter makes on the bank chooser; loading state, clear availability and
 * the bank list are replayed to reattached views, while showSuccess is marked @OneExecution and
 * delivered once.
 */
package ru.drarerex.bank.ui.transfer.bank_chooser;

import java.util.List;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.Bank;
import ru.drarerex.bank.model.BankItem;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

public interface ITransferBankChooserActivity extends BankMvpView {

    void showMetadataLoadingState(LoadingState loadingState);

    void showClearAvailability(boolean showClearAvailability);

    void showBanks(List<BankItem> bankItems, boolean emptySourceBanks);

    @OneExecution
    void showSuccess(Bank bank);

}
