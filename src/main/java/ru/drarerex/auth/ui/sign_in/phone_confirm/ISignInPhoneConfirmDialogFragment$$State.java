/*
 * Records and forwards the confirm dialog's view calls so that they survive the view being
 * detached and reattached. Each interface method wraps its arguments in a command and hands it to
 * the command queue. It then pushes the call straight to every attached view and lets the queue
 * finish. A view that attaches later is brought up to date when the queued commands are replayed
 * through each command's apply.
 */
package ru.drarerex.auth.ui.sign_in.phone_confirm;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.LinkType;
import ru.drarerex.core.model.network.ResultModal;

public class ISignInPhoneConfirmDialogFragment$$State extends MvpViewState<ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment> implements ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment {
    public class ShowDataCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment> {
        public final ResultModal modal;

        ShowDataCommand(ResultModal modal) {
            // AddToEndSingleStrategy keeps only the newest showData in the queue, so a reattached
            // view is shown the last modal and not every earlier one.
            super("showData", AddToEndSingleStrategy.class);
            this.modal = modal;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment mvpView) {
            mvpView.showData(modal);
        }
    }

    @Override
    public void showData(ResultModal modal) {
        ShowDataCommand showDataCommand = new ShowDataCommand(modal);
        // Queuing comes first so the call is kept even when the early return below fires with no
        // view attached.
        viewCommands.beforeApply(showDataCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment view : views) {
            view.showData(modal);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class SetResultCommand extends ViewCommand<ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment> {
        public final LinkType type;

        SetResultCommand(LinkType type) {
            // Same tag-based replacement as showData: a later setResult displaces the earlier one,
            // including one carrying a null linkType.
            super("setResult", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment mvpView) {
            mvpView.setResult(type);
        }
    }

    @Override
    public void setResult(LinkType linkType) {
        SetResultCommand setResultCommand = new SetResultCommand(linkType);
        viewCommands.beforeApply(setResultCommand);

        if(hasNotView()) return;

        for(ru.drarerex.auth.ui.sign_in.phone_confirm.ISignInPhoneConfirmDialogFragment view : views) {
            view.setResult(linkType);
        }

        viewCommands.afterApply(setResultCommand);
    }
}
