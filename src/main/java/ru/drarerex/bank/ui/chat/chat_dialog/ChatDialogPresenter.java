/*
 * Presenter that turns an action click into a one-time openBankChat command on the dialog's view
 * state.
 */
package ru.drarerex.bank.ui.chat.chat_dialog;

import ru.drarerex.bank.ui.base.BankMvpPresenter;

public final class ChatDialogPresenter extends BankMvpPresenter<IChatDialogFragment> {

    public final void processActionClick() {
        getViewState().openBankChat();
    }
}
