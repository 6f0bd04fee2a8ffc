/*
 * Queues and forwards every call that reaches the session-end fragment contract, so the screen can
 * be rebuilt when a view attaches. Each method wraps its arguments in a tagged command and lets
 * the command queue apply its strategy. It then calls the same method on each attached view and
 * finalizes the command. The info, contacts and contacts-loading commands persist with only the
 * newest of each kept, so a replay restores the latest reason, contacts and loading state.
 * openDial, showSessionEnd and showSuccess are one-shot events removed after delivery.
 */
package ru.drarerex.bank.ui.bank.session_end;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.BankSessionEndReason;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.SystemContacts;

public class ISessionEndFragment$$State extends MvpViewState<ISessionEndFragment> implements ISessionEndFragment {

    @Override
    public void openDial(String phone) {
        OpenDialCommand openDialCommand = new OpenDialCommand(phone);
        // Queueing happens first on purpose. With no view attached the method returns early, and
        // the dial request waits in the queue to be delivered once when a view attaches.
        this.viewCommands.beforeApply(openDialCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISessionEndFragment) it.next()).openDial(phone);
        }
        // afterApply is what removes this one-shot command; without it the dialer would open again
        // on every reattach.
        this.viewCommands.afterApply(openDialCommand);
    }

    @Override
    public void showContacts(SystemContacts contacts) {
        ShowContactsCommand showContactsCommand = new ShowContactsCommand(contacts);
        this.viewCommands.beforeApply(showContactsCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISessionEndFragment) it.next()).showContacts(contacts);
        }
        this.viewCommands.afterApply(showContactsCommand);
    }

    @Override
    public void showContactsLoadingState(LoadingState loadingState, String errorMessage) {
        // Both arguments travel in one command, so a replay pairs the loading state with the error
        // text given alongside it. errorMessage is stored without any check, so null is kept and
        // replayed as given.
        ShowContactsLoadingStateCommand showContactsLoadingStateCommand = new ShowContactsLoadingStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(showContactsLoadingStateCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISessionEndFragment) it.next()).showContactsLoadingState(loadingState, errorMessage);
        }
        this.viewCommands.afterApply(showContactsLoadingStateCommand);
    }

    @Override
    public void showInfo(BankSessionEndReason bankSessionEndReason) {
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(bankSessionEndReason);
        this.viewCommands.beforeApply(showInfoCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISessionEndFragment) it.next()).showInfo(bankSessionEndReason);
        }
        this.viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISessionEndFragment) it.next()).showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    @Override
    public void showSuccess() {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand();
        this.viewCommands.beforeApply(showSuccessCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISessionEndFragment) it.next()).showSuccess();
        }
        this.viewCommands.afterApply(showSuccessCommand);
    }

    public class ShowInfoCommand extends ViewCommand<ISessionEndFragment> {
        public final BankSessionEndReason reason;

        ShowInfoCommand(BankSessionEndReason bankSessionEndReason) {
            // Tagged "showInfo" with AddToEndSingleStrategy, so a second call replaces the first
            // in the queue and only the latest reason replays.
            super("showInfo", AddToEndSingleStrategy.class);
            this.reason = bankSessionEndReason;
        }

        @Override
        public void apply(ISessionEndFragment iSessionEndFragment) {
            iSessionEndFragment.showInfo(this.reason);
        }
    }

    public class ShowContactsCommand extends ViewCommand<ISessionEndFragment> {
        public final SystemContacts contacts;

        ShowContactsCommand(SystemContacts systemContacts) {
            // Only the newest contacts object is kept for replay. It sits under its own tag,
            // separate from the loading-state entry.
            super("showContacts", AddToEndSingleStrategy.class);
            this.contacts = systemContacts;
        }

        @Override
        public void apply(ISessionEndFragment iSessionEndFragment) {
            iSessionEndFragment.showContacts(this.contacts);
        }
    }

    public class ShowContactsLoadingStateCommand extends ViewCommand<ISessionEndFragment> {
        public final String errorMessage;
        public final LoadingState loadingState;

        ShowContactsLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            // A later call, such as an error after a loading state, replaces the earlier entry
            // with this tag and moves to the queue's end. If showContacts and then this method
            // were called, a replay applies the contacts first and then the loading state.
            super("showContactsLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISessionEndFragment iSessionEndFragment) {
            iSessionEndFragment.showContactsLoadingState(this.loadingState, this.errorMessage);
        }
    }

    public class OpenDialCommand extends ViewCommand<ISessionEndFragment> {
        public final String phone;

        OpenDialCommand(String phone) {
            // One-shot, so the phone string is held only until one delivery and a reattach does
            // not dial again.
            super("openDial", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ISessionEndFragment iSessionEndFragment) {
            iSessionEndFragment.openDial(this.phone);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ISessionEndFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISessionEndFragment iSessionEndFragment) {
            iSessionEndFragment.showSessionEnd();
        }
    }

    public class ShowSuccessCommand extends ViewCommand<ISessionEndFragment> {
        ShowSuccessCommand() {
            // Like showSessionEnd, success is delivered once and then dropped from the queue.
            super("showSuccess", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISessionEndFragment iSessionEndFragment) {
            iSessionEndFragment.showSuccess();
        }
    }
}
