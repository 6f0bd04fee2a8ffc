/*
 * View contract for the phone-entry screen. Methods marked @OneExecution become commands that are
 * applied once and then dropped. Unannotated ones get AddToEndSingleStrategy in the matching
 * $$State class and are replayed as the latest state.
 */
package ru.drarerex.auth.ui.sign_up.phone_enter;

import androidx.fragment.app.DialogFragment;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.CheckBoxType;
import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationPhoneMetadata;

public interface ISignUpPhoneEnterFragment extends MvpView {

    @OneExecution
    void animationEnd();

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    /**
     * The six unannotated methods from here on describe state that a recreated screen must show
     * again.
     */
    void showInput(String text);

    void updateActionButton(boolean enabled);

    void showMetadata(AuthRegistrationPhoneMetadata data);

    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showPhoneSendingState(LoadingState loadingState, String errorMessage);

    void showRulesState(CheckBoxType rulesState);

    @OneExecution
    void makeNavigationAction(SignUpNavigationAction action);

    @OneExecution
    void openLinkInBrowser(String link);

    @OneExecution
    void openRegulations(String symName);

}
