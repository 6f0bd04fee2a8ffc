/*
 * Queues each captcha-entry call for the recovery screen as a Moxy view command and forwards it to
 * each attached view. Each method builds a command with its arguments and registers it with
 * viewCommands. It returns early when no view is attached; otherwise it calls the same method on
 * every view and then calls afterApply. Seven of the eight calls use AddToEndSingleStrategy, which
 * keeps the latest command per tag for replay on reattach. makeNavigationAction uses
 * OneExecutionStateStrategy and runs once.
 */
package ru.drarerex.auth.ui.recovery.captcha_enter;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthCaptchaMetadata;

public class IRecoveryCaptchaEnterFragment$$State extends MvpViewState<IRecoveryCaptchaEnterFragment> implements IRecoveryCaptchaEnterFragment {

    /**
     * Keeps the metadata loading state and message so that apply can restore them on a view that
     * attaches later.
     */
    public class ShowMetadataLoadingStateCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // This tag is distinct from showCaptchaSendingState's, so loading metadata and sending
            // the captcha are tracked as separate states.
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.showMetadataLoadingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String message) {
        ShowMetadataLoadingStateCommand command = new ShowMetadataLoadingStateCommand(loadingState, message);
        // Registered before the view check so that a call made with no view attached is still
        // applied when a view attaches.
        viewCommands.beforeApply(command);

        // Nothing runs, and afterApply is skipped, when there are no views.
        if (hasNotView()) {
            return;
        }

        // Each attached view gets the call directly with the method's arguments.
        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.showMetadataLoadingState(loadingState, message);
        }

        // Marks the command as applied for its strategy.
        viewCommands.afterApply(command);
    }

    public class ShowDataCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        /**
         * Captcha metadata passed to showData, kept for replay.
         */
        public final AuthCaptchaMetadata data;

        ShowDataCommand(AuthCaptchaMetadata data) {
            // A new showData removes the earlier command with this tag and goes to the end of the
            // queue, so only the latest metadata is replayed.
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.showData(data);
        }
    }

    @Override
    public void showData(AuthCaptchaMetadata data) {
        ShowDataCommand command = new ShowDataCommand(data);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.showData(data);
        }

        viewCommands.afterApply(command);
    }

    public class ShowCaptchaSendingStateCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowCaptchaSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showCaptchaSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.showCaptchaSendingState(loadingState, errorMessage);
        }
    }

    @Override
    public void showCaptchaSendingState(LoadingState loadingState, String message) {
        ShowCaptchaSendingStateCommand command = new ShowCaptchaSendingStateCommand(loadingState, message);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.showCaptchaSendingState(loadingState, message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowInputCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        /**
         * Text to put in the input field, replayed on reattach under the showInput tag.
         */
        public final String input;

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.showInput(input);
        }
    }

    @Override
    public void showInput(String text) {
        ShowInputCommand command = new ShowInputCommand(text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.showInput(text);
        }

        viewCommands.afterApply(command);
    }

    public class EnableActionButtonCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        /**
         * True enables the action button and false disables it; a reattached view receives the
         * latest value.
         */
        public final boolean isEnable;

        EnableActionButtonCommand(boolean isEnable) {
            super("enableActionButton", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.enableActionButton(isEnable);
        }
    }

    @Override
    public void enableActionButton(boolean isEnable) {
        EnableActionButtonCommand command = new EnableActionButtonCommand(isEnable);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.enableActionButton(isEnable);
        }

        viewCommands.afterApply(command);
    }

    public class UpdateCaptchaCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        /**
         * Holds the captcha value passed to updateCaptcha under the updateCaptcha tag, so only the
         * newest one is kept.
         */
        public final String image;

        UpdateCaptchaCommand(String image) {
            super("updateCaptcha", AddToEndSingleStrategy.class);
            this.image = image;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.updateCaptcha(image);
        }
    }

    @Override
    public void updateCaptcha(String captcha) {
        UpdateCaptchaCommand command = new UpdateCaptchaCommand(captcha);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.updateCaptcha(captcha);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Carries no data; only the fact that a clear was requested is queued.
     */
    public class ClearInputCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        ClearInputCommand() {
            // clearInput and showInput have different tags, so both stay queued; whichever was
            // called later sits later in the queue and so wins when they are replayed in order.
            super("clearInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.clearInput();
        }
    }

    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.clearInput();
        }

        viewCommands.afterApply(command);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IRecoveryCaptchaEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            // Navigation uses OneExecutionStateStrategy: the command is dropped once applied, so a
            // recreated view does not repeat the move.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(IRecoveryCaptchaEnterFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(action);
        // With no view attached, the action waits in the queue and is carried out once a view
        // attaches.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryCaptchaEnterFragment mvpView : views) {
            mvpView.makeNavigationAction(action);
        }

        viewCommands.afterApply(command);
    }
}
