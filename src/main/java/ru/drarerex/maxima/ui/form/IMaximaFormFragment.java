/*
 * Declares what the Maxima form screen can be told to do. The three unannotated methods set
 * lasting screen content, while the four marked @OneExecution are one-time effects that are not
 * replayed when the view reattaches.
 */
package ru.drarerex.maxima.ui.form;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.MaximaDetails;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction;

public interface IMaximaFormFragment extends MvpView {
    void showData(MaximaDetails maximaDetails);

    void showActionLoadingState(LoadingState loadingState);

    void bindTimer(Integer days, Integer hours, Integer min);

    @OneExecution
    void openLink(String url);

    @OneExecution
    void showError(String errorMessage);

    @OneExecution
    void showDialog(DialogFragment dialog);

    @OneExecution
    void makeNavigationAction(MaximaNavigationAction action);
}
