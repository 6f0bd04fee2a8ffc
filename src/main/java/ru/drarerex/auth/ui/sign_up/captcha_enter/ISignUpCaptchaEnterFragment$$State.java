/*
 * Records every call made on the captcha entry view and relays it to the attached views, following
 * the same queue, deliver, confirm sequence for each method. Nearly all commands use
 * add-to-end-single, so the latest metadata, loading states, button state, captcha image and input
 * text are replayed to a view that reattaches; only the navigation action is one-shot. Because
 * each method has its own tag, the queue keeps one entry per method, ordered by when that method
 * was last called.
 */
package ru.drarerex.auth.ui.sign_up.captcha_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignUpNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthRegistrationCaptchaMetadata;

public class ISignUpCaptchaEnterFragment$$State extends MvpViewState<ISignUpCaptchaEnterFragment> implements ISignUpCaptchaEnterFragment {
    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        // Queued before the view check so the clear survives a moment with no view attached.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.clearInput();
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void enableActionButton(boolean enable) {
        EnableActionButtonCommand command = new EnableActionButtonCommand(enable);
        // Queued under its own tag, so repeated calls replace each other: enableActionButton(true)
        // then enableActionButton(false) leaves only false to replay.
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.enableActionButton(enable);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void makeNavigationAction(SignUpNavigationAction signUpNavigationAction) {
        // With no attached view the action waits in the queue and is delivered once on attach;
        // afterApply is skipped on this path.
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(signUpNavigationAction);
        viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.makeNavigationAction(signUpNavigationAction);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showCaptchaSendingState(LoadingState loadingState, String errorMessage) {
        // Sending and metadata-loading states use different tags, so one does not replace the
        // other in the queue; both are replayed.
        ShowCaptchaSendingStateCommand command = new ShowCaptchaSendingStateCommand(loadingState,errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.showCaptchaSendingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showInput(String input) {
        ShowInputCommand command = new ShowInputCommand(input);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.showInput(input);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadata(AuthRegistrationCaptchaMetadata metadata) {
        ShowMetadataCommand command = new ShowMetadataCommand(metadata);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.showMetadata(metadata);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState,errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.showMetadataLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void updateCaptcha(String imageUrl) {
        // Only the most recent image string is replayed, so a reattached view shows the last
        // captcha requested rather than every refresh.
        UpdateCaptchaCommand command = new UpdateCaptchaCommand(imageUrl);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ISignUpCaptchaEnterFragment view : this.views) {
            view.updateCaptcha(imageUrl);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The constructor and field call the value data while the interface calls it metadata; it is
     * the same object passed through.
     */
    public class ShowMetadataCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final AuthRegistrationCaptchaMetadata data;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.showMetadata(data);
        }

        ShowMetadataCommand(AuthRegistrationCaptchaMetadata data) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.data = data;
        }
    }

    public class EnableActionButtonCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final boolean isEnable;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.enableActionButton(isEnable);
        }

        EnableActionButtonCommand(boolean isEnable) {
            super("enableActionButton", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * showInput and clearInput have separate tags, so their relative order in the queue decides
     * what a reattached view ends with: showInput("ab") then clearInput replays as text then
     * clear, leaving the field empty, while a later showInput("c") moves that entry to the end and
     * the field shows c.
     */
    public class ShowInputCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final String input;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.showInput(input);
        }

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }
    }

    /**
     * Holds the loading state and error message together so replay never pairs a state with a
     * message from another call.
     */
    public class ShowCaptchaSendingStateCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.showCaptchaSendingState(loadingState,errorMessage);
        }

        ShowCaptchaSendingStateCommand(LoadingState loadingState,String errorMessage) {
            super("showCaptchaSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }
    }

    /**
     * The field is named image while the view method receives it as imageUrl; the string is
     * forwarded unchanged.
     */
    public class UpdateCaptchaCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final String image;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.updateCaptcha(image);
        }

        UpdateCaptchaCommand(String image) {
            super("updateCaptcha", AddToEndSingleStrategy.class);
            this.image = image;
        }
    }

    /**
     * Add-to-end-single rather than one-shot, so the clear stays in the queue and is applied again
     * to every view that attaches later.
     */
    public class ClearInputCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.clearInput();
        }

        ClearInputCommand() {
            super("clearInput", AddToEndSingleStrategy.class);
        }
    }

    /**
     * The only one-execution command in this state: a navigation step runs once and is removed
     * after delivery, so a reattached view does not navigate a second time.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ISignUpCaptchaEnterFragment> {
        public final SignUpNavigationAction action;

        @Override
        public void apply(ISignUpCaptchaEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }

        MakeNavigationActionCommand(SignUpNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }
    }
}
