/*
 * Lists the calls a presenter can make on the code-entry screen. Methods marked @OneExecution run
 * once and are not replayed, while unmarked ones are paired with AddToEndSingleStrategy in the
 * matching state class, which keeps their latest call for replay.
 */
package ru.drarerex.auth.ui.sign_in.code_enter;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthPhoneConfirmMetadata;

public interface ISignInCodeEnterFragment extends MvpView {

    @OneExecution
    void clearCode();

    @OneExecution
    void back();

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    void bindTimer(Integer min, Integer sec);

    void showInput(String input);

    void showMetadata(AuthPhoneConfirmMetadata data);

    void showCodeSendingState(LoadingState loadingState, String errorMessage);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);
}
