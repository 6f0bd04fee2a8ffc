/*
 * Records each call on the result-dialog view as a command object and delivers it to every
 * attached view, keeping commands in the viewCommands queue so that a view attaching later also
 * receives them. Each override builds its command and passes it to beforeApply, which applies the
 * command's strategy to the queue. Only then does it check for views, call the same method on each
 * one, and call afterApply. When no view is attached, the method returns before afterApply, and
 * the queued command waits to be replayed on attach. showInfo keeps only its latest call in the
 * queue; showResult, exit and showSessionEnd are applied once.
 */
package ru.drarerex.bank.ui.result;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.bank.model.ResultDialogType;
import ru.drarerex.core.model.network.ResultModal;

public class IResultDialogFragment$$State extends MvpViewState<IResultDialogFragment> implements IResultDialogFragment {

    @Override
    public void exit() {
        ExitCommand exitCommand = new ExitCommand();
        // beforeApply has to run before the hasNotView check, so an exit requested while no view
        // is attached is still queued and reaches the view once it attaches.
        viewCommands.beforeApply(exitCommand);

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and consumes it.
        if (hasNotView()) return;
        for (IResultDialogFragment view : this.views) {
            view.exit();
        }
        viewCommands.afterApply(exitCommand);
    }

    @Override
    public void showInfo(ResultDialogType resultDialogType, ResultModal resultModal) {
        // Under AddToEndSingleStrategy, queuing this command removes any earlier ShowInfoCommand,
        // so a view attaching later sees only the most recent type and modal.
        ShowInfoCommand showInfoCommand = new ShowInfoCommand(resultDialogType, resultModal);
        viewCommands.beforeApply(showInfoCommand);

        if (hasNotView()) return;
        for (IResultDialogFragment view : this.views) {
            view.showInfo(resultDialogType, resultModal);
        }
        viewCommands.afterApply(showInfoCommand);
    }

    @Override
    public void showResult(boolean accept, ResultDialogType resultDialogType) {
        ShowResultCommand showResultCommand = new ShowResultCommand(accept, resultDialogType);
        viewCommands.beforeApply(showResultCommand);

        if (hasNotView()) return;
        for (IResultDialogFragment view : this.views) {
            view.showResult(accept, resultDialogType);
        }
        viewCommands.afterApply(showResultCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        viewCommands.beforeApply(showSessionEndCommand);

        if (hasNotView()) return;
        for (IResultDialogFragment view : this.views) {
            view.showSessionEnd();
        }
        viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowInfoCommand extends ViewCommand<IResultDialogFragment> {
        public final ResultDialogType type;
        public final ResultModal modal;

        ShowInfoCommand(ResultDialogType resultDialogType, ResultModal resultModal) {
            // The tag string and strategy class passed to the superclass decide how the queue
            // treats this command; here it stays queued after delivery and is replayed on every
            // attach.
            super("showInfo", AddToEndSingleStrategy.class);
            this.type = resultDialogType;
            this.modal = resultModal;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.showInfo(type, modal);
        }
    }


    public class ShowResultCommand extends ViewCommand<IResultDialogFragment> {
        public final boolean isSuccess;
        public final ResultDialogType type;

        ShowResultCommand(boolean accept, ResultDialogType resultDialogType) {
            // OneExecutionStateStrategy drops the command from the queue once it has been applied,
            // so a recreated view does not receive the same result again.
            super("showResult", OneExecutionStateStrategy.class);
            this.isSuccess = accept;
            this.type = resultDialogType;
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.showResult(isSuccess, type);
        }
    }


    public class ExitCommand extends ViewCommand<IResultDialogFragment> {
        ExitCommand() {
            super("exit", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.exit();
        }
    }


    public class ShowSessionEndCommand extends ViewCommand<IResultDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IResultDialogFragment mvpView) {
            mvpView.showSessionEnd();
        }
    }

}
