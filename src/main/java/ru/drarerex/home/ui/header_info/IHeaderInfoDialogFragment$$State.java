/*
 * Queues the header info dialog's single view call and forwards it through Moxy's view state. Its
 * add-to-end-single strategy keeps only the newest StatusDetails in the queue. A value sent while
 * no view is attached therefore waits there instead of being lost, and each view that attaches or
 * reattaches is handed that latest value.
 */
package ru.drarerex.home.ui.header_info;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.StatusDetails;

public class IHeaderInfoDialogFragment$$State extends MvpViewState<IHeaderInfoDialogFragment> implements IHeaderInfoDialogFragment {

    @Override
    public void showData(StatusDetails data) {
        ShowDataCommand showDataCommand = new ShowDataCommand(data);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IHeaderInfoDialogFragment vo : views) {
            vo.showData(data);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<IHeaderInfoDialogFragment> {
        public final StatusDetails data;

        ShowDataCommand(StatusDetails data) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(IHeaderInfoDialogFragment mvpView) {
            mvpView.showData(data);
        }
    }
}
