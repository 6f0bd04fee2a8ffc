/*
 * Keeps and forwards the phone-not-exists screen's view calls across detach and reattach. Each
 * method wraps its call in a command and queues it with beforeApply. It stops there if no view is
 * attached; otherwise it calls every attached view and finishes with afterApply. showData keeps
 * only its latest modal for replay. close and makeNavigationAction run once each, either now or at
 * the next attach.
 */
package ru.drarerex.auth.ui.sign_in.phone_not_exists;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.auth.model.SignInNavigationAction;
import ru.drarerex.core.model.network.ResultModal;

public class ISignInPhoneNotExistsFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment> implements ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment {
    public class ShowDataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment> {
        public final ResultModal errorModal;

        ShowDataCommand(ResultModal errorModal) {
            // Latest modal wins: an earlier queued showData is replaced, so a restored view shows
            // only the newest error modal.
            super("showData", AddToEndSingleStrategy.class);
            this.errorModal = errorModal;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment mvpView) {
            mvpView.showData(errorModal);
        }
    }

    @Override
    public void showData(ResultModal errorModal) {
        ShowDataCommand showDataCommand = new ShowDataCommand(errorModal);
        viewCommands.beforeApply(showDataCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment view : views) {
            view.showData(errorModal);
        }

        viewCommands.afterApply(showDataCommand);
    }

    /**
     * Takes no arguments, so the command holds nothing but its tag and strategy.
     */
    public class CloseCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment> {

        CloseCommand() {
            // Closing runs once; a close issued while detached closes the view when it next
            // attaches and is not repeated after that.
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment mvpView) {
            mvpView.close();
        }
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment view : views) {
            view.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment> {
        public final SignInNavigationAction action;

        MakeNavigationActionCommand(SignInNavigationAction action) {
            // One-execution, so the navigation fires a single time instead of again on every
            // reattach.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void makeNavigationAction(SignInNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        // Without a view, the command stays queued and afterApply is not reached.
        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_not_exists.ISignInPhoneNotExistsFragment view : views) {
            view.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }
}
