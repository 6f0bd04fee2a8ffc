/*
 * Buffers and forwards the calls made to the card replenish web page screen, so the caller can
 * make them whether or not a view is attached. Each override wraps its arguments in a command and
 * hands it to the queue first. It then calls the same method on every attached view, and only
 * after that lets the queue finish the command. The nested command classes carry the arguments and
 * a strategy, which decides whether a call is kept for views that attach later or delivered just
 * once.
 */
package ru.drarerex.bank.ui.transfer.credit_card_replenish.web_view;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferCreditCardReplenishNavigation;

/**
 * The viewCommands queue outlives attached views. Commands it still holds are replayed, in order,
 * onto any view that attaches later.
 */
public class ITransferCreditCardReplenishWebViewFragment$$State extends MvpViewState<ITransferCreditCardReplenishWebViewFragment> implements ITransferCreditCardReplenishWebViewFragment {
    @Override
    public void setWebViewVisibility(boolean isVisible) {
        SetWebViewVisibilityCommand command = new SetWebViewVisibilityCommand(isVisible);
        // The command is queued even when no view is attached. If setWebViewVisibility(true) and
        // then (false) are called while detached, the single-per-tag strategy drops the first one,
        // so a new view gets only false.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached. In that case the call waits in the queue
        // and afterApply is skipped.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferCreditCardReplenishWebViewFragment view = (ITransferCreditCardReplenishWebViewFragment)iterator.next();
                view.setWebViewVisibility(isVisible);
            }

            // This runs only after a real delivery, and it is the point where a one-shot strategy
            // removes its command from the queue.
            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showPage(String url) {
        ShowPageCommand command = new ShowPageCommand(url);
        // The new command replaces any earlier queued page, so a reattached view loads only the
        // latest url.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferCreditCardReplenishWebViewFragment view = (ITransferCreditCardReplenishWebViewFragment)iterator.next();
                view.showPage(url);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void injectParamsFromWebView(String jsScript) {
        InjectParamsFromWebViewCommand command = new InjectParamsFromWebViewCommand(jsScript);
        // This is one-shot. With no view attached, the script stays queued, runs on the first view
        // that attaches, and is then dropped.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferCreditCardReplenishWebViewFragment view = (ITransferCreditCardReplenishWebViewFragment)iterator.next();
                view.injectParamsFromWebView(jsScript);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void makeNavigationAction(TransferCreditCardReplenishNavigation navigation) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(navigation);
        // A navigation called while detached is kept until it is delivered, so it survives the gap
        // before reattach but still runs only once.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferCreditCardReplenishWebViewFragment view = (ITransferCreditCardReplenishWebViewFragment)iterator.next();
                view.makeNavigationAction(navigation);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        // A message queued with no view attached is shown on the next view to attach. After that
        // the message is gone, so later reattaches do not repeat it.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferCreditCardReplenishWebViewFragment view = (ITransferCreditCardReplenishWebViewFragment)iterator.next();
                view.showError(message);
            }

            this.viewCommands.afterApply(command);
        }
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand command = new ShowSessionEndCommand();
        // No arguments are captured, so the command holds only its tag and its one-shot strategy.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                ITransferCreditCardReplenishWebViewFragment view = (ITransferCreditCardReplenishWebViewFragment)iterator.next();
                view.showSessionEnd();
            }

            this.viewCommands.afterApply(command);
        }
    }

    /**
     * The first super argument is the tag that strategies use to match commands of the same kind.
     * With the one-shot strategy, an error reaches a view once and is never replayed.
     */
    public class ShowErrorCommand extends ViewCommand<ITransferCreditCardReplenishWebViewFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ITransferCreditCardReplenishWebViewFragment view) {
            view.showError(this.message);
        }
    }

    /**
     * Kept at the end of the queue under its tag, this replaces older visibility commands, so only
     * the last visibility survives a view being recreated.
     */
    public class SetWebViewVisibilityCommand extends ViewCommand<ITransferCreditCardReplenishWebViewFragment> {
        public final boolean isVisible;

        SetWebViewVisibilityCommand(boolean isVisible) {
            super("setWebViewVisibility", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }

        @Override
        public void apply(ITransferCreditCardReplenishWebViewFragment view) {
            view.setWebViewVisibility(this.isVisible);
        }
    }

    /**
     * The url is stored as given and forwarded by apply without checks. Under the single-per-tag
     * strategy only the newest one stays queued.
     */
    public class ShowPageCommand extends ViewCommand<ITransferCreditCardReplenishWebViewFragment> {
        public final String url;

        ShowPageCommand(String url) {
            super("showPage", AddToEndSingleStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ITransferCreditCardReplenishWebViewFragment view) {
            view.showPage(this.url);
        }
    }

    /**
     * This stores the navigation argument in the field named action, and apply passes it back
     * unchanged.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ITransferCreditCardReplenishWebViewFragment> {
        public final TransferCreditCardReplenishNavigation action;

        MakeNavigationActionCommand(TransferCreditCardReplenishNavigation action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ITransferCreditCardReplenishWebViewFragment view) {
            view.makeNavigationAction(this.action);
        }
    }

    /**
     * The script text is held as given. apply only forwards it, so any checking of the text
     * happens outside this class.
     */
    public class InjectParamsFromWebViewCommand extends ViewCommand<ITransferCreditCardReplenishWebViewFragment> {
        public final String jsScript;

        InjectParamsFromWebViewCommand(String jsScript) {
            super("injectParamsFromWebView", OneExecutionStateStrategy.class);
            this.jsScript = jsScript;
        }

        @Override
        public void apply(ITransferCreditCardReplenishWebViewFragment view) {
            view.injectParamsFromWebView(this.jsScript);
        }
    }

    /**
     * This takes no fields and uses the same one-shot strategy as the other action commands.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferCreditCardReplenishWebViewFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ITransferCreditCardReplenishWebViewFragment view) {
            view.showSessionEnd();
        }
    }
}
