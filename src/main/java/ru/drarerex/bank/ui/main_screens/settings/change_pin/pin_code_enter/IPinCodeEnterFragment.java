/*
 * Declares the calls the PIN-entry presenter makes on its screen. Navigation and keyboard requests
 * are one-shot through @OneExecution, and the other calls are kept as the latest value for replay.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_enter;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ChangePinNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

public interface IPinCodeEnterFragment extends BankMvpView {
    void showCardData(CreditCardData data);

    @OneExecution
    void makeNavigationAction(ChangePinNavigationAction action);

    void setButtonEnable(boolean isEnable);

    void showInput(String input);

    @OneExecution
    void showKeyboard();

    void showMetadataLoadingState(LoadingState loadingState);
}
