/*
 * Stands in for IYooKassaActivity views. Each call is recorded as a Moxy command and sent at once
 * to every attached view. Each public method builds a command and passes it to
 * viewCommands.beforeApply. It then calls the same method on each view in views and reports
 * afterApply only if a view was attached. The strategy on each command decides what stays queued
 * for views that attach later: showData keeps just the latest URL, while the two completion calls
 * are kept only until they have been delivered once.
 */
package ru.drarerex.subsription.ui.yookassa;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class IYooKassaActivity$$State extends MvpViewState<IYooKassaActivity> implements IYooKassaActivity {

    public class ShowDataCommand extends ViewCommand<IYooKassaActivity> {
        public final String url;

        ShowDataCommand(String url) {
            // The tag "showData" with AddToEndSingleStrategy replaces any earlier queued showData.
            // After showData(a) then showData(b) with no view attached, a view that attaches later
            // receives only b.
            super("showData", AddToEndSingleStrategy.class);
            this.url = url;
        }

        public void apply(IYooKassaActivity mvpView) {
            mvpView.showData(this.url);
        }
    }

    public class CompleteReturnCommand extends ViewCommand<IYooKassaActivity> {
        CompleteReturnCommand() {
            // OneExecutionStateStrategy keeps the command until it is applied once, then drops it,
            // so a recreated view does not run completeReturn again.
            super("completeReturn", OneExecutionStateStrategy.class);
        }

        public void apply(IYooKassaActivity mvpView) {
            mvpView.completeReturn();
        }
    }

    public class CompleteSuccessCommand extends ViewCommand<IYooKassaActivity> {
        CompleteSuccessCommand() {
            super("completeSuccess", OneExecutionStateStrategy.class);
        }

        public void apply(IYooKassaActivity mvpView) {
            mvpView.completeSuccess();
        }
    }

    public void showData(String url) {
        ShowDataCommand showDataCommand = new ShowDataCommand(url);
        // The command is queued before any view is called, so it is recorded even when no view is
        // attached.
        this.viewCommands.beforeApply(showDataCommand);
        // With no view attached, afterApply is skipped. The command stays queued and is replayed
        // when a view attaches.
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((IYooKassaActivity) it.next()).showData(url);
            }
            // afterApply lets the strategy remove a one-shot command now that attached views have
            // received it.
            this.viewCommands.afterApply(showDataCommand);
        }
    }

    public void completeReturn() {
        CompleteReturnCommand completeReturnCommand = new CompleteReturnCommand();
        this.viewCommands.beforeApply(completeReturnCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((IYooKassaActivity) it.next()).completeReturn();
            }
            this.viewCommands.afterApply(completeReturnCommand);
        }
    }

    public void completeSuccess() {
        CompleteSuccessCommand completeSuccessCommand = new CompleteSuccessCommand();
        this.viewCommands.beforeApply(completeSuccessCommand);
        if (!hasNotView()) {
            Iterator it = this.views.iterator();
            while (it.hasNext()) {
                ((IYooKassaActivity) it.next()).completeSuccess();
            }
            this.viewCommands.afterApply(completeSuccessCommand);
        }
    }
}
