/*
 * Declares what a presenter can ask the number screen to do. There are two state updates, replayed
 * with their latest values to a reattached view, and two @OneExecution events that are delivered
 * only once.
 */
package ru.drarerex.troika_confirmation.ui.number;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.TroikaBindingResultModal;
import ru.drarerex.troika_confirmation.model.TroikaConfirmationNavigationAction;

public interface INumberFragment extends MvpView {

    void showInputCorrectness(boolean isInputCorrect, String errorMessage);

    void showActionProcessingState(LoadingState loadingState, boolean showError, String errorMessage);

    @OneExecution
    void makeNavigationAction(TroikaConfirmationNavigationAction action);

    @OneExecution
    void openResult(TroikaBindingResultModal troikaBindingResultModal);
}
