/*
 * Queues the initView call for the tooltip dialog so that it reaches the dialog even if the
 * presenter calls it before the view is attached. initView records an InitViewCommand with
 * AddToEndSingleStrategy and forwards it to the attached views. The latest such command stays in
 * the queue, so a recreated dialog is initialised again with the same tooltip.
 */
package ru.drarerex.services.ui.troika.info;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.drarerex.core.model.network.CardTooltip;

public class IInfoDialogFragment$$State extends MvpViewState<IInfoDialogFragment> implements IInfoDialogFragment
{
    @Override
    public void initView(CardTooltip cardTooltip)
    {
        InitViewCommand initViewCommand = new InitViewCommand(cardTooltip);
        viewCommands.beforeApply(initViewCommand);

        if (hasNotView()) return;

        for(IInfoDialogFragment viewState : views)
        {
            viewState.initView(cardTooltip);
        }

        viewCommands.afterApply(initViewCommand);
    }

    public class InitViewCommand extends ViewCommand<IInfoDialogFragment> {
        public final CardTooltip tooltip;

        @Override
        public void apply(IInfoDialogFragment mvpView) {
            mvpView.initView(tooltip);
        }

        InitViewCommand(CardTooltip tooltip)
        {
            super("initView", AddToEndSingleStrategy.class);
            this.tooltip = tooltip;
        }
    }
}
