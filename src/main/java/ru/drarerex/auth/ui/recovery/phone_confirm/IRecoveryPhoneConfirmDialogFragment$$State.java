/*
 * Queues each call on the phone-confirmation dialog view as a command and forwards it to every
 * attached view, so a view that attaches later gets the queued commands replayed. Each method
 * queues its command in beforeApply before checking for a view, then calls the views and finishes
 * with afterApply. Both commands use AddToEndSingleStrategy, so only the latest showData and the
 * latest setResult stay queued.
 */
package ru.drarerex.auth.ui.recovery.phone_confirm;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;

public class IRecoveryPhoneConfirmDialogFragment$$State extends MvpViewState<IRecoveryPhoneConfirmDialogFragment> implements IRecoveryPhoneConfirmDialogFragment {

    @Override
    public void showData(ResultModal modal) {
        ShowDataCommand showDataCommand = new ShowDataCommand(modal);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneConfirmDialogFragment view : views) {
            view.showData(modal);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IRecoveryPhoneConfirmDialogFragment> {
        public final ResultModal modal;

        ShowDataCommand(ResultModal modal) {
            super("showData", AddToEndSingleStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(IRecoveryPhoneConfirmDialogFragment mvpView) {
            mvpView.showData(modal);
        }
    }

    @Override
    public void setResult(LinkType linkType) {
        SetResultCommand setResultCommand = new SetResultCommand(linkType);
        // setResult is queued the same way as showData, so its latest value, including a null link
        // type, is also replayed to a view that reattaches.
        viewCommands.beforeApply(setResultCommand);

        if (hasNotView()) {
            return;
        }

        for (IRecoveryPhoneConfirmDialogFragment view : views) {
            view.setResult(linkType);
        }

        viewCommands.afterApply(setResultCommand);
    }

    public class SetResultCommand extends ViewCommand<IRecoveryPhoneConfirmDialogFragment> {
        public final LinkType type;

        SetResultCommand(LinkType type) {
            super("setResult", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IRecoveryPhoneConfirmDialogFragment mvpView) {
            mvpView.setResult(type);
        }
    }
}
