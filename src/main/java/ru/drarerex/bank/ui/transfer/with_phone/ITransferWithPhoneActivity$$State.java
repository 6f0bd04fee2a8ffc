/*
 * Moxy view state for the screen that hosts the phone transfer flow. Each call is queued as a
 * command and passed to all attached views. The starting fragment is kept as the latest of its
 * kind, so a recreated view shows it again. Fragment pushes, transfer processing and session end
 * are one-shot commands: each is delivered once, or held until a view attaches and then delivered
 * once.
 */
package ru.drarerex.bank.ui.transfer.with_phone;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.TransferResult;

public class ITransferWithPhoneActivity$$State extends MvpViewState<ITransferWithPhoneActivity> implements ITransferWithPhoneActivity {
    @Override
    public void processTransferWithPhone(TransferResult transferResult) {
        ProcessTransferWithPhoneCommand processTransferWithPhoneCommand = new ProcessTransferWithPhoneCommand(transferResult);
        // Queuing before the hasNotView check keeps the command for later when no view is
        // attached.
        viewCommands.beforeApply(processTransferWithPhoneCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneActivity> it = views.iterator();
        while (it.hasNext()) {
            it.next().processTransferWithPhone(transferResult);
        }
        viewCommands.afterApply(processTransferWithPhoneCommand);
    }

    @Override
    public void pushFragment(Fragment fragment) {
        // Making this one-shot means a view recreated after this call does not push the same
        // fragment a second time.
        PushFragmentCommand pushFragmentCommand = new PushFragmentCommand(fragment);
        viewCommands.beforeApply(pushFragmentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneActivity> it = views.iterator();
        while (it.hasNext()) {
            it.next().pushFragment(fragment);
        }
        viewCommands.afterApply(pushFragmentCommand);
    }

    @Override
    public void showInitFragment(Fragment fragment) {
        ShowInitFragmentCommand showInitFragmentCommand = new ShowInitFragmentCommand(fragment);
        // AddToEndSingleStrategy keeps only the newest starting-fragment command, so a later call
        // replaces the fragment that a reattached view would be given.
        viewCommands.beforeApply(showInitFragmentCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneActivity> it = views.iterator();
        while (it.hasNext()) {
            it.next().showInitFragment(fragment);
        }
        viewCommands.afterApply(showInitFragmentCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);
        if (hasNotView()) {
            return;
        }
        Iterator<ITransferWithPhoneActivity> it = views.iterator();
        while (it.hasNext()) {
            it.next().showSessionEnd();
        }
        viewCommands.afterApply(showSessionEndCommand);
    }

    /**
     * The fragment instance itself is stored, so a replay hands the same object to the new view.
     */
    public class ShowInitFragmentCommand extends ViewCommand<ITransferWithPhoneActivity> {
        public final Fragment fragment;

        @Override
        public void apply(ITransferWithPhoneActivity iTransferWithPhoneActivity) {
            iTransferWithPhoneActivity.showInitFragment(this.fragment);
        }

        ShowInitFragmentCommand(Fragment fragment) {
            super("showInitFragment", AddToEndSingleStrategy.class);
            this.fragment = fragment;
        }
    }

    public class PushFragmentCommand extends ViewCommand<ITransferWithPhoneActivity> {
        public final Fragment fragment;

        @Override
        public void apply(ITransferWithPhoneActivity iTransferWithPhoneActivity) {
            iTransferWithPhoneActivity.pushFragment(this.fragment);
        }

        PushFragmentCommand(Fragment fragment) {
            super("pushFragment", OneExecutionStateStrategy.class);
            this.fragment = fragment;
        }
    }

    /**
     * The result is passed to a view once and then dropped from the queue.
     */
    public class ProcessTransferWithPhoneCommand extends ViewCommand<ITransferWithPhoneActivity> {
        public final TransferResult result;

        @Override
        public void apply(ITransferWithPhoneActivity iTransferWithPhoneActivity) {
            iTransferWithPhoneActivity.processTransferWithPhone(this.result);
        }

        ProcessTransferWithPhoneCommand(TransferResult transferResult) {
            super("processTransferWithPhone", OneExecutionStateStrategy.class);
            this.result = transferResult;
        }
    }

    /**
     * Runs once, like the other session end commands.
     */
    public class ShowSessionEndCommand extends ViewCommand<ITransferWithPhoneActivity> {
        @Override
        public void apply(ITransferWithPhoneActivity iTransferWithPhoneActivity) {
            iTransferWithPhoneActivity.showSessionEnd();
        }

        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }
    }
}
