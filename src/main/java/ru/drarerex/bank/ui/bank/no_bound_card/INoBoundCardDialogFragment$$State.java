/*
 * Stands between a presenter and any attached no-bound-card dialog views. Each call is wrapped in
 * a tagged command and recorded in the view-command queue. It is then forwarded to every attached
 * view and finalized. The queue lets a view that attaches later replay the current state. showData
 * keeps only its latest modal, while showResult and showSessionEnd run once and are dropped after
 * they reach a view.
 */
package ru.drarerex.bank.ui.bank.no_bound_card;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.network.BankAuthInfoModal;
import ru.drarerex.core.model.network.BankAuthInfoModalButtonLinkType;

public class INoBoundCardDialogFragment$$State extends MvpViewState<INoBoundCardDialogFragment> implements INoBoundCardDialogFragment {

    @Override
    public void showData(BankAuthInfoModal json) {
        ShowDataCommand showDataCommand = new ShowDataCommand(json);
        // beforeApply runs before the no-view check so the command is queued even when nothing is
        // attached. A view that attaches later receives it on replay.
        this.viewCommands.beforeApply(showDataCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((INoBoundCardDialogFragment) it.next()).showData(json);
        }
        // afterApply lets the strategy finish with the command. For showData's AddToEndSingle
        // strategy the command stays queued for the next reattach.
        this.viewCommands.afterApply(showDataCommand);
    }

    @Override
    public void showResult(BankAuthInfoModalButtonLinkType type) {
        ShowResultCommand showResultCommand = new ShowResultCommand(type);
        this.viewCommands.beforeApply(showResultCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((INoBoundCardDialogFragment) it.next()).showResult(type);
        }
        this.viewCommands.afterApply(showResultCommand);
    }

    @Override
    public void showSessionEnd() {
        ShowSessionEndCommand showSessionEndCommand = new ShowSessionEndCommand();
        this.viewCommands.beforeApply(showSessionEndCommand);
        if (this.hasNotView()) return;
        Iterator it = this.views.iterator();
        while (it.hasNext()) {
            ((INoBoundCardDialogFragment) it.next()).showSessionEnd();
        }
        this.viewCommands.afterApply(showSessionEndCommand);
    }

    public class ShowDataCommand extends ViewCommand<INoBoundCardDialogFragment> {
        public final BankAuthInfoModal modal;

        ShowDataCommand(BankAuthInfoModal json) {
            // AddToEndSingleStrategy drops any earlier queued command tagged "showData" before
            // appending this one. For example, calls with modal A and then modal B leave only B to
            // replay.
            super("showData", AddToEndSingleStrategy.class);
            this.modal = json;
        }

        @Override
        public void apply(INoBoundCardDialogFragment iNoBoundCardDialogFragment) {
            iNoBoundCardDialogFragment.showData(this.modal);
        }
    }

    public class ShowResultCommand extends ViewCommand<INoBoundCardDialogFragment> {
        public final BankAuthInfoModalButtonLinkType type;

        ShowResultCommand(BankAuthInfoModalButtonLinkType type) {
            // OneExecutionStateStrategy removes the command in afterApply once it has reached a
            // view, so a result is not delivered again on reattach. With no view attached it waits
            // in the queue and is delivered once on the next attach.
            super("showResult", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(INoBoundCardDialogFragment iNoBoundCardDialogFragment) {
            iNoBoundCardDialogFragment.showResult(this.type);
        }
    }

    public class ShowSessionEndCommand extends ViewCommand<INoBoundCardDialogFragment> {
        ShowSessionEndCommand() {
            super("showSessionEnd", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(INoBoundCardDialogFragment iNoBoundCardDialogFragment) {
            iNoBoundCardDialogFragment.showSessionEnd();
        }
    }
}
