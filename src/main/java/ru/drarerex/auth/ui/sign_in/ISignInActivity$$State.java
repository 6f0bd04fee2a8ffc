/*
 * Buffers and forwards each call on the sign-in activity's view interface through Moxy's command
 * queue, so calls made while no view is attached are not lost. Each interface method wraps its
 * arguments in a command object and registers it with viewCommands.beforeApply. If any views are
 * attached, it then calls the same method on each of them and finishes with afterApply. Each
 * command carries its method name as a tag and a strategy class that decides how long it stays
 * queued: navigation and dialog calls are one-shot, while showInitFragment and showSignOutState
 * use add-to-end-single. Moxy replays this queue to a view when it attaches.
 */
package ru.drarerex.auth.ui.sign_in;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.GorodAction;
import ru.drarerex.core.model.entity.LoadingState;

/**
 * The views set and the viewCommands queue come from MvpViewState and are shared by every method
 * below; callers use this object in place of a real view.
 */
public class ISignInActivity$$State extends MvpViewState<ISignInActivity> implements ISignInActivity {

    @Override
    public void openIntro(GorodAction gorodAction) {
        OpenIntroCommand openIntroCommand = new OpenIntroCommand(gorodAction);
        // The command is queued before anything else, so its strategy records it even when no view
        // is attached; this lets a navigation call made while detached still reach the view later.
        this.viewCommands.beforeApply(openIntroCommand);

        // With no view attached the method stops here and afterApply is skipped, so a one-shot
        // command stays queued. For example, openIntro called while the activity is detached runs
        // once the view attaches again, and is then dropped.
        if (this.hasNotView()) {

            return;
        }

        // Attached views are called directly with the original arguments, in the views set's
        // iteration order; the command object is not used for this live delivery.
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).openIntro(gorodAction);
        }

        // This runs only after every view has received the call; for a one-shot strategy it
        // removes the command, so a later attach does not replay it.
        this.viewCommands.afterApply(openIntroCommand);
    }

    @Override
    public void openSignUp(String phoneNumber, GorodAction gorodAction) {
        // The constructor takes phoneNumber before gorodAction, matching the interface order, and
        // apply passes them back in that same order.
        OpenSignUpCommand openSignUpCommand = new OpenSignUpCommand(phoneNumber, gorodAction);
        this.viewCommands.beforeApply(openSignUpCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).openSignUp(phoneNumber, gorodAction);
        }

        this.viewCommands.afterApply(openSignUpCommand);
    }

    @Override
    public void openMain(GorodAction gorodAction) {
        OpenMainCommand openMainCommand = new OpenMainCommand(gorodAction);
        this.viewCommands.beforeApply(openMainCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).openMain(gorodAction);
        }

        this.viewCommands.afterApply(openMainCommand);
    }

    @Override
    public void openDial(String dialString) {
        // The dial string is stored in the command's field named phone and replayed unchanged.
        OpenDialCommand openDialCommand = new OpenDialCommand(dialString);
        this.viewCommands.beforeApply(openDialCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).openDial(dialString);
        }

        this.viewCommands.afterApply(openDialCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // The command holds a reference to the Fragment instance itself, so a push queued while
        // detached keeps that instance alive until it is delivered and removed.
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        this.viewCommands.beforeApply(pushFragmentCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).pushFragment(fragment);
        }

        this.viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void performBack() {
        // This command carries no data, yet each call is queued separately. Three back calls made
        // while detached become three one-shot commands, and all three run in order on reattach.
        PerformBackCommand performBackCommand = new PerformBackCommand();
        this.viewCommands.beforeApply(performBackCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).performBack();
        }

        this.viewCommands.afterApply(performBackCommand);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        // Unlike the navigation calls, this command is add-to-end-single, so it stays queued after
        // delivery and is reapplied to every newly attached view. A later call replaces the
        // earlier one.
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        this.viewCommands.beforeApply(showInitFragmentCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).showInitFragment(fragment);
        }

        this.viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void showSignOutState(LoadingState loadingState, String errorMessage) {
        // Worked case: two calls in a row while detached, first with a loading state and then with
        // an error state and message, leave only the second command queued. Add-to-end-single
        // drops the older command with the same tag.
        ShowSignOutStateCommand showSignOutStateCommand = new ShowSignOutStateCommand(loadingState, errorMessage);
        this.viewCommands.beforeApply(showSignOutStateCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).showSignOutState(loadingState, errorMessage);
        }

        this.viewCommands.afterApply(showSignOutStateCommand);
    }

    @Override
    public void showSignOutConfirmation() {
        // As a one-shot command, the confirmation is shown once and is not shown again when a view
        // reattaches after delivery.
        ShowSignOutConfirmationCommand showSignOutConfirmationCommand = new ShowSignOutConfirmationCommand();
        this.viewCommands.beforeApply(showSignOutConfirmationCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).showSignOutConfirmation();
        }

        this.viewCommands.afterApply(showSignOutConfirmationCommand);
    }

    @Override
    public void showDialConfirmation(String phone) {
        // The phone string reaches every attached view now, or, if none is attached, waits in the
        // queue inside ShowDialConfirmationCommand.
        ShowDialConfirmationCommand showDialConfirmationCommand = new ShowDialConfirmationCommand(phone);
        this.viewCommands.beforeApply(showDialConfirmationCommand);

        if (this.hasNotView()) {

            return;
        }

        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ISignInActivity) it.next()).showDialConfirmation(phone);
        }

        this.viewCommands.afterApply(showDialConfirmationCommand);
    }

    /**
     * Each command class stores its arguments in public final fields, and its apply repeats the
     * same interface call on the view Moxy hands it during replay. These are inner, non-static
     * classes, so each instance refers to this state object.
     */
    public class OpenIntroCommand extends ViewCommand<ISignInActivity> {
        public final GorodAction gorodAction;

        OpenIntroCommand(GorodAction gorodAction) {
            // The tag string is the method name; add-to-end-single matches earlier commands by
            // this tag, so it must stay distinct per method.
            super("openIntro", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.openIntro(this.gorodAction);
        }
    }

    public class OpenSignUpCommand extends ViewCommand<ISignInActivity> {
        public final GorodAction gorodAction;
        public final String phoneNumber;

        OpenSignUpCommand(String phoneNumber, GorodAction gorodAction) {
            // These fields are kept so a replay passes the same phone number and action as the
            // original call.
            super("openSignUp", OneExecutionStateStrategy.class);
            this.phoneNumber = phoneNumber;
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.openSignUp(this.phoneNumber, this.gorodAction);
        }
    }

    public class OpenMainCommand extends ViewCommand<ISignInActivity> {
        public final GorodAction gorodAction;

        OpenMainCommand(GorodAction gorodAction) {
            super("openMain", OneExecutionStateStrategy.class);
            this.gorodAction = gorodAction;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.openMain(this.gorodAction);
        }
    }

    public class OpenDialCommand extends ViewCommand<ISignInActivity> {
        public final String phone;

        OpenDialCommand(String phone) {
            super("openDial", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.openDial(this.phone);
        }
    }

    public class PushFragmentCommand extends ViewCommand<ISignInActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.pushFragment(this.fragment);
        }
    }

    /**
     * With no fields, apply simply repeats performBack on the given view.
     */
    public class PerformBackCommand extends ViewCommand<ISignInActivity> {
        PerformBackCommand() {
            super("performBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.performBack();
        }
    }

    public class ShowInitFragmentCommand extends ViewCommand<ISignInActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            // Add-to-end-single keeps only the newest initial fragment in the queue, and it
            // survives delivery so reattached views show it again.
            super("showInitFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.showInitFragment(this.fragment);
        }
    }

    public class ShowSignOutStateCommand extends ViewCommand<ISignInActivity> {
        public final String errorMessage;
        public final LoadingState loadingState;

        ShowSignOutStateCommand(LoadingState loadingState, String errorMessage) {
            // Both the state and the message are kept together, so a replay never pairs a new
            // state with an old message.
            super("showSignOutState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.showSignOutState(this.loadingState, this.errorMessage);
        }
    }

    public class ShowSignOutConfirmationCommand extends ViewCommand<ISignInActivity> {
        ShowSignOutConfirmationCommand() {
            // The one-shot strategy means that once delivered, this command is gone from the
            // queue.
            super("showSignOutConfirmation", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.showSignOutConfirmation();
        }
    }

    public class ShowDialConfirmationCommand extends ViewCommand<ISignInActivity> {
        public final String phone;

        ShowDialConfirmationCommand(String phone) {
            // The phone value captured here is what the view receives on replay, even if a newer
            // number was requested after a one-shot copy was already queued.
            super("showDialConfirmation", OneExecutionStateStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(ISignInActivity iSignInActivity) {
            iSignInActivity.showDialConfirmation(this.phone);
        }
    }
}
