/*
 * View contract for the chat dialog, with a one-shot request to open the bank chat.
 */
package ru.drarerex.bank.ui.chat.chat_dialog;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;

public interface IChatDialogFragment extends BankMvpView {
    @OneExecution
    void openBankChat();
}
