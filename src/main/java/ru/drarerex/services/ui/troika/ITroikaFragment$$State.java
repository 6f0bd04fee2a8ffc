/*
 * Queues and forwards each presenter call on the troika view so that a view which detaches and
 * reattaches can be restored. Every interface method wraps its arguments in a ViewCommand and
 * passes it to viewCommands.beforeApply. Unless no view is attached, it then calls the method on
 * each view in views and finishes with afterApply. The strategy class passed in each command's
 * super call decides what stays queued. Data calls keep only their latest command for replay,
 * while one-shot calls such as dialogs, toasts, flips and navigation are dropped once they have
 * run.
 */
package ru.drarerex.services.ui.troika;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CardInfo;
import ru.drarerex.services.model.TravelHistoryItem;

public class ITroikaFragment$$State extends MvpViewState<ITroikaFragment> implements ITroikaFragment
{
    /**
     * The card data is queued before the attached-view check, so it is still replayed when a view
     * attaches after this call.
     */
    @Override
    public void showData(CardInfo cardInfo)
    {
        ShowDataCommand showDataCommand = new ShowDataCommand(cardInfo);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.showData(cardInfo);
        }

        viewCommands.afterApply(showDataCommand);
    }

    /**
     * Replays the stored CardInfo. Under AddToEndSingleStrategy only the newest ShowDataCommand
     * remains queued, so calls with cards A and then B leave only B to replay.
     */
    public class ShowDataCommand extends ViewCommand<ITroikaFragment> {
        public final CardInfo data;

        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.showData(data);
        }

        ShowDataCommand(CardInfo data)
        {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
        }
    }

    @Override
    public void showBonuses(int bonuses)
    {
        ShowBonusesCommand showBonusesCommand = new ShowBonusesCommand(bonuses);
        viewCommands.beforeApply(showBonusesCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.showBonuses(bonuses);
        }

        viewCommands.afterApply(showBonusesCommand);
    }

    public class ShowBonusesCommand extends ViewCommand<ITroikaFragment>
    {
        public final int bonuses;

        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.showBonuses(bonuses);
        }

        ShowBonusesCommand(int bonuses)
        {
            super("showBonuses", AddToEndSingleStrategy.class);
            this.bonuses = bonuses;
        }
    }

    /**
     * The command stores the list reference itself, so a replay passes the very same list object,
     * including any changes made to it after this call.
     */
    @Override
    public void showTravelHistory(List<TravelHistoryItem> travelHistoryItemList)
    {
        ShowTravelHistoryCommand showTravelHistoryCommand = new ShowTravelHistoryCommand(travelHistoryItemList);
        viewCommands.beforeApply(showTravelHistoryCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.showTravelHistory(travelHistoryItemList);
        }

        viewCommands.afterApply(showTravelHistoryCommand);
    }

    public class ShowTravelHistoryCommand extends ViewCommand<ITroikaFragment> {
        public final List<TravelHistoryItem> visits;

        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.showTravelHistory(visits);
        }

        ShowTravelHistoryCommand(List<TravelHistoryItem> visits)
        {
            super("showTravelHistory", AddToEndSingleStrategy.class);
            this.visits = visits;
        }
    }

    /**
     * The DialogFragment instance is held by the command until it is delivered. With
     * OneExecutionStateStrategy it is handed to the attached views once and then removed from the
     * queue, so a later reattach does not show it again.
     */
    @Override
    public void showDialog(DialogFragment dialogFragment)
    {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialogFragment);
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.showDialog(dialogFragment);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    public class ShowDialogCommand extends ViewCommand<ITroikaFragment>
    {
        public final DialogFragment dialogFragment;

        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.showDialog(dialogFragment);
        }

        ShowDialogCommand(DialogFragment dialogFragment)
        {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }
    }

    /**
     * Takes no arguments. The toast command stays queued only until it has been delivered once, so
     * it is not repeated when the view reattaches.
     */
    @Override
    public void showCopyToast()
    {
        ShowCopyToastCommand showCopyToastCommand = new ShowCopyToastCommand();
        viewCommands.beforeApply(showCopyToastCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.showCopyToast();
        }

        viewCommands.afterApply(showCopyToastCommand);
    }

    public class ShowCopyToastCommand extends ViewCommand<ITroikaFragment>
    {
        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.showCopyToast();
        }

        ShowCopyToastCommand()
        {
            super("showCopyToast", OneExecutionStateStrategy.class);
        }
    }

    /**
     * If no view is attached, the navigation action waits in the queue. After afterApply it is
     * removed, so each call navigates at most once per delivery instead of on every reattach.
     */
    @Override
    public void makeNavigationAction(MainNavigationAction action)
    {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ITroikaFragment>
    {
        public final MainNavigationAction action;

        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }

        MakeNavigationActionCommand(MainNavigationAction action)
        {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }
    }

    /**
     * Flips once per call. Because OneExecutionStateStrategy removes the command after afterApply,
     * a view that reattaches later is not flipped again by a replay.
     */
    @Override
    public void flipView()
    {
        FlipViewCommand flipViewCommand = new FlipViewCommand();
        viewCommands.beforeApply(flipViewCommand);

        if (hasNotView()) return;

        for(ITroikaFragment viewState : views)
        {
            viewState.flipView();
        }

        viewCommands.afterApply(flipViewCommand);
    }

    public class FlipViewCommand extends ViewCommand<ITroikaFragment>
    {
        @Override
        public void apply(ITroikaFragment mvpView) {
            mvpView.flipView();
        }

        FlipViewCommand()
        {
            super("flipView", OneExecutionStateStrategy.class);
        }
    }
}
