/*
 * Lists what the binding screen asks its activity to do. showSuccess and openDialog run once,
 * while showActionProcessingState is recorded with AddToEndSingleStrategy and replayed.
 */
package ru.drarerex.bank.ui.troika_bind;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.bank.ui.base.BankMvpView;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;

public interface ITroikaBindActivity extends BankMvpView {

    @OneExecution
    void showSuccess(String cardNumber);

    @OneExecution
    void openDialog(DialogFragment dialogFragment);


    void showActionProcessingState(LoadingState actionProcessingState, ResultModal responseModal, String topText);

}
