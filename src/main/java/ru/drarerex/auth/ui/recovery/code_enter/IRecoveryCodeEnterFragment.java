/*
 * Declares what the presenter can tell the code-entry recovery screen. Methods marked
 * @OneExecution are delivered once, while the state class records the unmarked ones with
 * AddToEndSingleStrategy and replays them on reattach.
 */
package ru.drarerex.auth.ui.recovery.code_enter;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRecoveryPhoneConfirmMetadata;

public interface IRecoveryCodeEnterFragment extends MvpView {
    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    @OneExecution
    void back();

    @OneExecution
    void clearCode();

    void showInput(String input);

    void showCodeSendingState(LoadingState loadingState, String errorMessage);

    /**
     * The boxed Integer parameters let a null minute or second value pass through to the view.
     */
    void bindTimer(Integer min, Integer sec);

    void showMetadata(AuthRecoveryPhoneConfirmMetadata data);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);
}
