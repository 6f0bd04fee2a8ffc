package ru.drarerex.bank.ui.troika_bind;

import androidx.fragment.app.m_2;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;

/**
 * Only showSuccess and openDialog run once. showActionProcessingState is replayed to a reattached
 * view.
 */
public interface ITroikaBindActivity extends BankMvpView {

    @OneExecution
    void showSuccess(String cardNumber);

    @OneExecution
    void openDialog(m_2 dialogFragment);


    void showActionProcessingState(LoadingState actionProcessingState, ResultModal responseModal, String topText);

}
