/*
 * Records and forwards the card-activation activity's view calls, so fragment navigation survives
 * the activity detaching and reattaching. Every method builds a tagged command and queues it
 * through its strategy. It then delivers the command to each attached view, if any, and finalizes
 * it. Only showInitFragment persists, keeping the most recent initial fragment for replay.
 * pushFragment, processCardActivation, performBack and showSessionEnd are one-shot: each is
 * delivered once, immediately or on the next attach, then removed.
 */
package ru.drarerex.bank.ui.card_activation;

import java.util.Iterator;

import androidx.fragment.app.Fragment;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.ResultType;

public class ICardActivationActivity$$State extends MvpViewState<ICardActivationActivity> implements ICardActivationActivity {

    @Override
    public void performBack() {
        PerformBackCommand performBackCommand = new PerformBackCommand();
        // A back request made while no activity is attached stays queued and is performed once
        // when one attaches.
        this.viewCommands.beforeApply(performBackCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ICardActivationActivity) it.next()).performBack();
        }
        this.viewCommands.afterApply(performBackCommand);
    }

    @Override
    public void processCardActivation(ResultType resultType) {
        ProcessCardActivationCommand processCardActivationCommand = new ProcessCardActivationCommand(resultType);
        this.viewCommands.beforeApply(processCardActivationCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ICardActivationActivity) it.next()).processCardActivation(resultType);
        }
        this.viewCommands.afterApply(processCardActivationCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // Queued commands replay in queue order, so a push made while detached runs after an
        // initial-fragment command already queued before it.
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        this.viewCommands.beforeApply(pushFragmentCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ICardActivationActivity) it.next()).pushFragment(fragment);
        }
        this.viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        this.viewCommands.beforeApply(showInitFragmentCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ICardActivationActivity) it.next()).showInitFragment(fragment);
        }
        this.viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((ICardActivationActivity) it.next()).showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowInitFragmentCommand extends ViewCommand<ICardActivationActivity> {
        public final Fragment fragment;

        ShowInitFragmentCommand(Fragment fragment) {
            // AddToEndSingleStrategy keeps a single showInitFragment entry. Calling it with
            // fragment A and then fragment B replays only B on reattach, and the command passes
            // the same Fragment reference it holds.
            super("showInitFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ICardActivationActivity iCardActivationActivity) {
            iCardActivationActivity.showInitFragment(this.fragment);
        }
    }

    public class PushFragmentCommand extends ViewCommand<ICardActivationActivity> {
        public final Fragment fragment;

        PushFragmentCommand(Fragment fragment) {
            // One-shot, so a reattach does not push the same fragment again.
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }

        @Override
        public void apply(ICardActivationActivity iCardActivationActivity) {
            iCardActivationActivity.pushFragment(this.fragment);
        }
    }

    public class ProcessCardActivationCommand extends ViewCommand<ICardActivationActivity> {
        public final ResultType result;

        ProcessCardActivationCommand(ResultType resultType) {
            // The activation result is delivered once. A later-attaching view sees it only if it
            // was queued while no view was attached.
            super("processCardActivation", OneExecutionStateStrategy.class);
            this.result = resultType;
        }

        @Override
        public void apply(ICardActivationActivity iCardActivationActivity) {
            iCardActivationActivity.processCardActivation(this.result);
        }
    }

    public class PerformBackCommand extends ViewCommand<ICardActivationActivity> {
        PerformBackCommand() {
            super("performBack", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICardActivationActivity iCardActivationActivity) {
            iCardActivationActivity.performBack();
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<ICardActivationActivity> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ICardActivationActivity iCardActivationActivity) {
            iCardActivationActivity.showSessionEnd();
        }
    }
}
