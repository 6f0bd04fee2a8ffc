/*
 * Records the activity's navigation and result calls as replayable commands and forwards them to
 * every attached view. Each public method builds a command and queues it with
 * viewCommands.beforeApply. It then calls the same method on each view in views and reports the
 * command done with afterApply. The initial fragment stays queued so a later-attaching view gets
 * it again. Pushes, closing and both results are delivered once and dropped after delivery. If no
 * view is attached, the method stops after queueing, so the command waits for the next view that
 * attaches.
 */
package ru.drarerex.maxima.ui;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IMaximaActivity$$State extends MvpViewState<IMaximaActivity> implements IMaximaActivity {

    /**
     * Kept under AddToEndSingleStrategy, so a newer initial fragment replaces an earlier queued
     * one, and the latest stays in the queue for views that attach later.
     */
    public class ShowInitFragmentCommand extends ViewCommand<IMaximaActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            super("showInitFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(IMaximaActivity mvpView) {
            mvpView.showInitFragment(fragment);
        }
    }

    /**
     * Runs once: under OneExecutionStateStrategy it leaves the queue in afterApply, so a
     * reattaching view does not push the same fragment again.
     */
    public class PushFragmentCommand extends ViewCommand<IMaximaActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(IMaximaActivity mvpView) {
            mvpView.pushFragment(fragment);
        }
    }

    public class CloseCommand extends ViewCommand<IMaximaActivity> {
        CloseCommand() {
            super("close", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IMaximaActivity mvpView) {
            mvpView.close();
        }
    }

    public class SetResultOkCommand extends ViewCommand<IMaximaActivity> {
        public final ru.drarerex.core.model.network.MaximaWifiSuccessInfo modal;

        SetResultOkCommand(ru.drarerex.core.model.network.MaximaWifiSuccessInfo modal) {
            super("setResultOk", OneExecutionStateStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(IMaximaActivity mvpView) {
            mvpView.setResultOk(modal);
        }
    }

    public class SetResultCancelCommand extends ViewCommand<IMaximaActivity> {
        public final ru.drarerex.core.model.network.Link link;

        SetResultCancelCommand(ru.drarerex.core.model.network.Link link) {
            super("setResultCancel", OneExecutionStateStrategy.class);
            this.link = link;
        }

        @Override
        public void apply(IMaximaActivity mvpView) {
            mvpView.setResultCancel(link);
        }
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        // Queueing comes before the view check so that a call made while no view is attached is
        // not lost.
        viewCommands.beforeApply(showInitFragmentCommand);

        // Returning here skips afterApply, which leaves one-shot commands queued until a view
        // attaches and replays them.
        if (hasNotView()) return;

        for (IMaximaActivity mvpView : views) {
            mvpView.showInitFragment(fragment);
        }

        viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        viewCommands.beforeApply(pushFragmentCommand);

        if (hasNotView()) return;

        for (IMaximaActivity mvpView : views) {
            mvpView.pushFragment(fragment);
        }

        viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void close() {
        CloseCommand closeCommand = new CloseCommand();
        viewCommands.beforeApply(closeCommand);

        if (hasNotView()) return;

        for (IMaximaActivity mvpView : views) {
            mvpView.close();
        }

        viewCommands.afterApply(closeCommand);
    }

    @Override
    public void setResultOk(ru.drarerex.core.model.network.MaximaWifiSuccessInfo modal) {
        SetResultOkCommand setResultOkCommand = new SetResultOkCommand(modal);
        viewCommands.beforeApply(setResultOkCommand);

        if (hasNotView()) return;

        for (IMaximaActivity mvpView : views) {
            mvpView.setResultOk(modal);
        }

        viewCommands.afterApply(setResultOkCommand);
    }

    @Override
    public void setResultCancel(ru.drarerex.core.model.network.Link link) {
        // Like setResultOk, this is delivered at most once to attached views, and a call with no
        // view attached stays queued until one attaches.
        SetResultCancelCommand setResultCancelCommand = new SetResultCancelCommand(link);
        viewCommands.beforeApply(setResultCancelCommand);

        if (hasNotView()) return;

        for (IMaximaActivity mvpView : views) {
            mvpView.setResultCancel(link);
        }

        viewCommands.afterApply(setResultCancelCommand);
    }
}
