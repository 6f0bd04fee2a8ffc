/*
 * Declares what the recovery captcha screen's presenter can ask of its view: loading and sending
 * states with messages, captcha data and image, the input text, the action button and navigation.
 */
package ru.drarerex.auth.ui.recovery.captcha_enter;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthCaptchaMetadata;

public interface IRecoveryCaptchaEnterFragment extends MvpView {

    void showMetadataLoadingState(LoadingState loadingState, String message);

    void showData(AuthCaptchaMetadata data);

    void showCaptchaSendingState(LoadingState loadingState, String message);

    void showInput(String text);

    void enableActionButton(boolean isEnable);

    void updateCaptcha(String captcha);

    void clearInput();

    /**
     * Runs once, so navigation is not repeated after the view is recreated.
     */
    @OneExecution
    void makeNavigationAction(SignInNavigationAction action);
}
