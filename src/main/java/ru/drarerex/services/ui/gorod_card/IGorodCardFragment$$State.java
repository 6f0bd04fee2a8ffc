/*
 * Records each call a presenter makes on the gorod card view and forwards it to every attached
 * view, so that a view attaching later can be brought up to date. Each interface method wraps its
 * arguments in a command object and passes it to the inherited viewCommands queue through
 * beforeApply. It then calls the same method on each view in views and finishes with afterApply.
 * When no view is attached, the method returns right after queueing, and Moxy later replays the
 * queue by calling each command's apply on the view.
 */
package ru.drarerex.services.ui.gorod_card;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.GorodServices;

public class IGorodCardFragment$$State extends MvpViewState<IGorodCardFragment> implements IGorodCardFragment
{
    /**
     * beforeApply runs before the early return so the card survives in the queue. Under
     * AddToEndSingleStrategy a second showCard replaces the first, so a view that attaches after
     * calls with cards A and then B is shown only B.
     */
    @Override
    public void showCard(GorodServices cardData)
    {
        ShowCardCommand showCardCommand = new ShowCardCommand(cardData);
        viewCommands.beforeApply(showCardCommand);

        if (hasNotView()) return;

        for(IGorodCardFragment viewState : views)
        {
            viewState.showCard(cardData);
        }

        viewCommands.afterApply(showCardCommand);
    }

    public class ShowCardCommand extends ViewCommand<IGorodCardFragment> {
        public final GorodServices data;

        @Override
        public void apply(IGorodCardFragment mvpView) {
            mvpView.showCard(data);
        }

        ShowCardCommand(GorodServices data)
        {
            super("showCard", AddToEndSingleStrategy.class);
            this.data = data;
        }
    }

    @Override
    public void showBonuses(int bonuses)
    {
        ShowBonusesCommand showBonusesCommand = new ShowBonusesCommand(bonuses);
        viewCommands.beforeApply(showBonusesCommand);

        if (hasNotView()) return;

        for(IGorodCardFragment viewState : views)
        {
            viewState.showBonuses(bonuses);
        }

        viewCommands.afterApply(showBonusesCommand);
    }

    public class ShowBonusesCommand extends ViewCommand<IGorodCardFragment>
    {
        public final int bonuses;

        @Override
        public void apply(IGorodCardFragment mvpView) {
            mvpView.showBonuses(bonuses);
        }

        ShowBonusesCommand(int bonuses)
        {
            super("showBonuses", AddToEndSingleStrategy.class);
            this.bonuses = bonuses;
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so afterApply drops the command once it has reached the
     * attached views. If no view is attached, it waits in the queue and runs on the next attach
     * only, not on later ones.
     */
    @Override
    public void makeNavigationAction(MainNavigationAction action)
    {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for(IGorodCardFragment viewState : views)
        {
            viewState.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IGorodCardFragment>
    {
        public final MainNavigationAction action;

        @Override
        public void apply(IGorodCardFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }

        MakeNavigationActionCommand(MainNavigationAction action)
        {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }
    }
}
