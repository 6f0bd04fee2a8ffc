/*
 * Declares what the confirm presenter can tell its fragment: show confirmation data and a loading
 * state, open a link or a dialog, report an error, or pass on a navigation action.
 */
package ru.drarerex.maxima.ui.confirm;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.MaximaConfirmation;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction;

public interface IMaximaConfirmFragment extends MvpView {
    void showData(MaximaConfirmation data);

    @OneExecution
    void makeNavigationAction(MaximaNavigationAction action);

    @OneExecution
    void showError(String message);

    void showActionLoadingState(LoadingState state);

    @OneExecution
    void showDialog(DialogFragment dialog);

    @OneExecution
    void openLink(String url);
}
