/*
 * Buffers and forwards each call on the captcha-entry fragment's view interface through Moxy's
 * command queue, so a fragment that attaches later still receives the current screen state. Each
 * method wraps its arguments in a command, queues it with beforeApply, and then, if views are
 * attached, calls them directly and finishes with afterApply. All commands here use
 * add-to-end-single, so each tag keeps only its newest call, placed at the end of the queue. The
 * exception is makeNavigationAction, which is one-shot and removed once a view has received it.
 */
package ru.drarerex.auth.ui.sign_in.captcha_enter;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.AuthCaptchaMetadata;

/**
 * The views set and viewCommands queue inherited from MvpViewState are shared by every method;
 * each method follows the same queue-then-deliver order.
 */
public class ISignInCaptchaEnterFragment$$State extends MvpViewState<ISignInCaptchaEnterFragment> implements ISignInCaptchaEnterFragment {

    @Override
    public void showMetadata(AuthCaptchaMetadata data) {
        ShowMetadataCommand showMetadataCommand = new ShowMetadataCommand(data);
        // Queuing happens before the attached-view check, so the captcha metadata is retained even
        // when the fragment is not on screen.
        this.viewCommands.beforeApply(showMetadataCommand);

        // With no views attached, the command waits in the queue and afterApply is skipped; for
        // add-to-end-single commands that step changes nothing, so delivery later is the same.
        if (this.hasNotView()) {

            return;
        }

        // Live delivery goes straight to each attached view with the original argument; the queued
        // command is only used when a view attaches.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).showMetadata(data);
        }

        this.viewCommands.afterApply(showMetadataCommand);
    }

    @Override
    public void updateCaptcha(String base64OfImage) {
        // The whole base64 image string is held in the queued command and replayed on each attach,
        // until a newer updateCaptcha call replaces it.
        UpdateCaptchaCommand updateCaptchaCommand = new UpdateCaptchaCommand(base64OfImage);
        this.viewCommands.beforeApply(updateCaptchaCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).updateCaptcha(base64OfImage);
        }

        this.viewCommands.afterApply(updateCaptchaCommand);
    }

    @Override
    public void showInput(String input) {
        // Worked case: showInput with "ab" and then clearInput leave two commands with different
        // tags queued in that order, so a reattached fragment first shows "ab" and then clears it.
        // A further showInput with "abc" moves that tag to the end, giving a clear followed by
        // "abc".
        ShowInputCommand showInputCommand = new ShowInputCommand(input);
        this.viewCommands.beforeApply(showInputCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).showInput(input);
        }

        this.viewCommands.afterApply(showInputCommand);
    }

    @Override
    public void clearInput() {
        // The clear command is never removed by later calls of other methods, so it is replayed on
        // every attach at its place in the queue.
        ClearInputCommand clearInputCommand = new ClearInputCommand();
        this.viewCommands.beforeApply(clearInputCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).clearInput();
        }

        this.viewCommands.afterApply(clearInputCommand);
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState, String errorMessage) {
        // Metadata loading and captcha sending have separate tags, so the latest state of each is
        // kept independently and both are replayed.
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).showMetadataLoadingState(loadingState, errorMessage);
        }

        this.viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    @Override
    public void showCaptchaSendingState(LoadingState loadingState, String errorMessage) {
        ShowCaptchaSendingStateCommand showCaptchaSendingStateCommand = new ShowCaptchaSendingStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(showCaptchaSendingStateCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).showCaptchaSendingState(loadingState, errorMessage);
        }

        this.viewCommands.afterApply(showCaptchaSendingStateCommand);
    }

    @Override
    public void enableActionButton(boolean value) {
        // Only the newest value is kept: true and then false while detached replay as false alone.
        EnableActionButtonCommand enableActionButtonCommand = new EnableActionButtonCommand(value);
        this.viewCommands.beforeApply(enableActionButtonCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).enableActionButton(value);
        }

        this.viewCommands.afterApply(enableActionButtonCommand);
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        // This is the one one-shot command in this class, so a navigation requested while detached
        // runs once on the next attach, then is removed by afterApply.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        this.viewCommands.beforeApply(makeNavigationActionCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInCaptchaEnterFragment) it.next()).makeNavigationAction(action);
        }

        this.viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class ShowMetadataCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final AuthCaptchaMetadata data;

        /**
         * The tag "showMetadata" is what add-to-end-single matches on to drop an older metadata
         * command.
         */
        ShowMetadataCommand(AuthCaptchaMetadata data) {
            super("showMetadata", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.showMetadata(this.data);
        }
    }

    public class UpdateCaptchaCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final String image;

        /**
         * The constructor parameter is named image, but it holds the same base64 string the
         * interface passes as base64OfImage.
         */
        UpdateCaptchaCommand(String image) {
            super("updateCaptcha", AddToEndSingleStrategy.class);
            this.image = image;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.updateCaptcha(this.image);
        }
    }

    public class ShowInputCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final String input;

        ShowInputCommand(String input) {
            super("showInput", AddToEndSingleStrategy.class);
            this.input = input;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.showInput(this.input);
        }
    }

    /**
     * This command has no fields; replay just calls clearInput again.
     */
    public class ClearInputCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        ClearInputCommand() {
            super("clearInput", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.clearInput();
        }
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;

        /**
         * The state and the message are captured as a pair, so a replay shows them together
         * exactly as they were sent.
         */
        ShowMetadataLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.showMetadataLoadingState(this.loadingState, this.errorMessage);
        }
    }

    public class ShowCaptchaSendingStateCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;

        ShowCaptchaSendingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showCaptchaSendingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.showCaptchaSendingState(this.loadingState, this.errorMessage);
        }
    }

    public class EnableActionButtonCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final boolean isEnable;

        /**
         * The boolean is stored as isEnable and passed back unchanged to enableActionButton.
         */
        EnableActionButtonCommand(boolean isEnable) {
            super("enableActionButton", AddToEndSingleStrategy.class);
            this.isEnable = isEnable;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.enableActionButton(this.isEnable);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ISignInCaptchaEnterFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            // The one-shot strategy here is what keeps a finished navigation from repeating when
            // the fragment is recreated and reattached.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ISignInCaptchaEnterFragment iSignInCaptchaEnterFragment) {
            iSignInCaptchaEnterFragment.makeNavigationAction(this.action);
        }
    }
}
