/*
 * Declares the PIN-code step view: card data with a confirmation flag, the current input with its
 * error and availability flags, and navigation, which @OneExecution delivers once instead of
 * replaying.
 */
package ru.drarerex.bank.ui.card_activation.pin_code;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.model.CardActivationNavigationAction;
import ru.drarerex.bank.ui.base.BankMvpView;

public interface ICardActivationPinCodeFragment extends BankMvpView {

    void showData(String cardNumber, String paymentSystem, boolean isConfirmation);

    void showInput(String input, boolean isConfirmationError, boolean isActionAvailable);

    @OneExecution
    void makeNavigationAction(CardActivationNavigationAction action);

}
