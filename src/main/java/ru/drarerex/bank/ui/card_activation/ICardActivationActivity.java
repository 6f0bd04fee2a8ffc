/*
 * Contract the card-activation presenter drives. showInitFragment is replayable latest-only state.
 * processCardActivation, pushFragment and performBack are one-time actions, as is the inherited
 * showSessionEnd.
 */
package ru.drarerex.bank.ui.card_activation;

import androidx.fragment.app.Fragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.ResultType;

public interface ICardActivationActivity extends BankMvpView {

    @OneExecution
    void processCardActivation(ResultType resultType);

    void showInitFragment(Fragment fragment);

    @OneExecution
    void pushFragment(Fragment fragment);

    @OneExecution
    void performBack();

}
