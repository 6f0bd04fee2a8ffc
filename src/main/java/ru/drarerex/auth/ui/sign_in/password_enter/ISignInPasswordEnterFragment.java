/*
 * Lists the calls a presenter can make on the password-entry screen. The biometric prompts and
 * navigation are marked @OneExecution and run once, while the other methods are paired with
 * AddToEndSingleStrategy in the matching state class, so their latest call is replayed to a
 * reattached view.
 */
package ru.drarerex.auth.ui.sign_in.password_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthPasswordMetadata;

public interface ISignInPasswordEnterFragment extends MvpView {
    @OneExecution
    void showBiometricAgreement(boolean isFinishing);

    @OneExecution
    void showBiometricAuth();

    void showFingerPrintAvailability(boolean isAvailable);

    void showInput(String input);

    void showMetadata(AuthPasswordMetadata data);

    void showPasswordSendingState(LoadingState loadingState, String errorMessage);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showSignInStatus(boolean isSignedIn);

    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);
}
