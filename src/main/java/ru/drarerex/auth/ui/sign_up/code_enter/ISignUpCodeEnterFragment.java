/*
 * Declares the calls a presenter can make on the sign-up code-entry screen. The matching state
 * class records unannotated methods with keep-latest replay. The four methods marked @OneExecution
 * are delivered once and then discarded, which suits clearing the code, going back, dialogs and
 * navigation.
 */
package ru.drarerex.auth.ui.sign_up.code_enter;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPhoneConfirmMetadata;

public interface ISignUpCodeEnterFragment extends MvpView {

    void showInput(String phoneNumber);

    void showCodeSendingState(LoadingState sendingState, String errorMessage);

    void bindTimer(Integer minutes, Integer seconds);

    void showMetadata(AuthRegistrationPhoneConfirmMetadata metadata);

    void showMetadataLoadingState(LoadingState metadataLoadingState, String errorMessage);

    @OneExecution
    void clearCode();

    @OneExecution
    void back();

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    @OneExecution
    void makeNavigationAction(SignUpNavigationAction navigationAction);
}
