/*
 * Declares the calls the PIN-confirmation presenter makes on its screen. Methods marked
 * @OneExecution are delivered once and then dropped, while the state class keeps only the latest
 * call of each other method.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.pin_code_confirm;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.ChangePinNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;

import ru.dorlevan.mbdg.android.credit.card.CreditCardData;

public interface IPinCodeConfirmFragment extends BankMvpView {
    void showCardData(CreditCardData data);

    @OneExecution
    void makeNavigationAction(ChangePinNavigationAction action);

    void setButtonEnable(boolean isEnable);

    void showActionLoadingState(LoadingState loadingState);

    void showInput(String input);

    void showInputError();

    @OneExecution
    void showKeyboard();

    void showMetadataLoadingState(LoadingState loadingState);
}
