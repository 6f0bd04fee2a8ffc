/*
 * Queues and forwards the calls a presenter makes on the Maxima form view, so the calls work
 * whether or not a fragment is attached. Each method wraps its arguments in a command and passes
 * it to viewCommands.beforeApply, where the command's strategy records it. If no view is attached,
 * the method returns early. Otherwise it calls the same method on every attached view and then
 * calls afterApply. Each command carries a tag and a strategy class, and its apply method repeats
 * the call on a view that attaches later.
 */
package ru.drarerex.maxima.ui.form;

import androidx.fragment.app.DialogFragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.MaximaDetails;
import ru.drarerex.maxima.ui.model.MaximaNavigationAction;

public class IMaximaFormFragment$$State extends MvpViewState<ru.drarerex.maxima.ui.form.IMaximaFormFragment> implements ru.drarerex.maxima.ui.form.IMaximaFormFragment {

    @Override
    public void showData(ru.drarerex.core.model.network.MaximaDetails maximaDetails) {
        // The command is built before the attachment check, so the same object serves both for
        // queuing and for the afterApply bookkeeping.
        ShowDataCommand showDataCommand = new ShowDataCommand(maximaDetails);
        // beforeApply runs even when no view is attached, which is what lets a fragment that
        // attaches later receive this data.
        viewCommands.beforeApply(showDataCommand);

        // With no view attached the call exists only in the queue, and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        // Every currently attached view gets the call, not just one.
        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.showData(maximaDetails);
        }

        // afterApply runs only after live delivery and lets the strategy adjust the queue, for
        // example by dropping a one-time command.
        viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showActionLoadingState(ru.drarerex.core.model.entity.LoadingState loadingState) {
        ShowActionLoadingStateCommand showActionLoadingStateCommand = new ShowActionLoadingStateCommand(loadingState);
        // Loading states share one tag under AddToEndSingleStrategy. If a loading state and then a
        // finished state are sent, only the finished one is replayed to a reattaching view.
        viewCommands.beforeApply(showActionLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.showActionLoadingState(loadingState);
        }

        viewCommands.afterApply(showActionLoadingStateCommand);
    }

    @Override
    public void bindTimer(Integer days, Integer hours, Integer min) {
        // The three boxed values are passed through unchanged, and null values are forwarded as
        // they are.
        BindTimerCommand bindTimerCommand = new BindTimerCommand(days, hours, min);
        viewCommands.beforeApply(bindTimerCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.bindTimer(days, hours, min);
        }

        viewCommands.afterApply(bindTimerCommand);
    }

    @Override
    public void openLink(String url) {
        OpenLinkCommand openLinkCommand = new OpenLinkCommand(url);
        // When no view is attached, this one-time command stays queued, so the next view to attach
        // opens the link.
        viewCommands.beforeApply(openLinkCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.openLink(url);
        }

        viewCommands.afterApply(openLinkCommand);
    }

    @Override
    public void showError(String errorMessage) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage);
        // A detached screen does not lose the error. It is queued and shown once on the next
        // attach.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.showError(errorMessage);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        // The dialog instance itself is held in the queue until a view receives it.
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.showDialog(dialog);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    @Override
    public void makeNavigationAction(MaximaNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // The navigation action is queued like the other one-time commands and runs once, on the
        // first view available.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (ru.drarerex.maxima.ui.form.IMaximaFormFragment viewFragment : views) {
            viewFragment.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * Replays the details call. Under AddToEndSingleStrategy, a new showData replaces any queued
     * one with the same tag, so a reattaching fragment sees only the latest details.
     */
    public class ShowDataCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final ru.drarerex.core.model.network.MaximaDetails data;

        ShowDataCommand(ru.drarerex.core.model.network.MaximaDetails data) {
            // Strategies match commands by this tag, so each method needs its own tag string.
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.showData(data);
        }
    }

    public class ShowActionLoadingStateCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final ru.drarerex.core.model.entity.LoadingState loadingState;

        ShowActionLoadingStateCommand(ru.drarerex.core.model.entity.LoadingState loadingState) {
            super("showActionLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.showActionLoadingState(loadingState);
        }
    }

    /**
     * Keeps the three timer values together so a replay restores the whole countdown. After
     * bindTimer(1, 2, 3) and then bindTimer(1, 2, 2), only the second call remains.
     */
    public class BindTimerCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final Integer days;
        public final Integer hours;
        public final Integer min;

        BindTimerCommand(Integer days, Integer hours, Integer min) {
            super("bindTimer", AddToEndSingleStrategy.class);
            this.days = days;
            this.hours = hours;
            this.min = min;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.bindTimer(days, hours, min);
        }
    }

    /**
     * OneExecutionStateStrategy delivers the link once and does not repeat it on later attaches,
     * such as after a configuration change.
     */
    public class OpenLinkCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final String url;

        OpenLinkCommand(String url) {
            super("openLink", OneExecutionStateStrategy.class);
            this.url = url;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.openLink(url);
        }
    }

    /**
     * The error is one-time, so an old message does not reappear when the fragment is recreated.
     */
    public class ShowErrorCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.showError(message);
        }
    }

    /**
     * The dialog fragment is shown once. Replaying it would stack duplicate dialogs.
     */
    public class ShowDialogCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final DialogFragment fragment;

        ShowDialogCommand(DialogFragment fragment) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.showDialog(fragment);
        }
    }

    /**
     * The navigation action runs once and is not repeated on reattach.
     */
    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.maxima.ui.form.IMaximaFormFragment> {
        public final MaximaNavigationAction action;

        MakeNavigationActionCommand(MaximaNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ru.drarerex.maxima.ui.form.IMaximaFormFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }
}
