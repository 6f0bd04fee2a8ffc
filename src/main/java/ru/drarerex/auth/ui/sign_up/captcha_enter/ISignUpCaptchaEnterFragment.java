/*
 * Declares what a presenter can tell the captcha step of sign-up: metadata and sending states, the
 * captcha image, input text, button state and a navigation action.
 */
package ru.drarerex.auth.ui.sign_up.captcha_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationCaptchaMetadata;

public interface ISignUpCaptchaEnterFragment extends MvpView {
    void showMetadataLoadingState(LoadingState loadingState, String errorMessage);

    void showMetadata(AuthRegistrationCaptchaMetadata metadata);

    void enableActionButton(boolean enable);

    void showCaptchaSendingState(LoadingState loadingState, String errorMessage);

    void showInput(String input);

    void updateCaptcha(String imageUrl);

    void clearInput();

    /**
     * The only one-execution method here; the rest are replayed.
     */
    @OneExecution
    void makeNavigationAction(
            SignUpNavigationAction signUpNavigationAction
    );
}
