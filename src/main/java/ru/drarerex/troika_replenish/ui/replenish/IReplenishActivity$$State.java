/*
 * Moxy view-state proxy for the replenish activity. showForm is wrapped in a command and recorded
 * before the attached-view check. It is then forwarded to each attached view, so a view that
 * attaches later receives the form by replay.
 */
package ru.drarerex.troika_replenish.ui.replenish;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.TroikaReplenishMethodType;

public class IReplenishActivity$$State extends MvpViewState<IReplenishActivity> implements IReplenishActivity {
    @Override
    public void showForm(TroikaReplenishMethodType type) {
        ShowFormCommand showFormCommand = new ShowFormCommand(type);
        viewCommands.beforeApply(showFormCommand);

        if (hasNotView()) {
            return;
        }

        for (IReplenishActivity view : views) {
            view.showForm(type);
        }

        viewCommands.afterApply(showFormCommand);
    }

    public class ShowFormCommand extends ViewCommand<IReplenishActivity> {
        public final TroikaReplenishMethodType type;

        ShowFormCommand(TroikaReplenishMethodType type) {
            // AddToEndSingleStrategy keeps only the newest showForm, so a reattached view sees the
            // last chosen method type.
            super("showForm", AddToEndSingleStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IReplenishActivity mvpView) {
            mvpView.showForm(type);
        }
    }
}
