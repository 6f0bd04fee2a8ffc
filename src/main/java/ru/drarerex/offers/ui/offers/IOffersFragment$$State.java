/*
 * Records each call made on the offers screen's view as a command, queues it by its strategy, and
 * forwards it to every attached view. Each interface method builds a command and passes it to
 * viewCommands.beforeApply so the queue can add or replace it. If no view is attached it returns
 * early and leaves the queue to replay the command on attach. Otherwise it calls the same method
 * on each view and then afterApply, which lets one-shot strategies drop the command. Nested
 * command classes hold the call's arguments and a tag, and apply repeats the call on one view
 * during replay.
 */
package ru.drarerex.offers.ui.offers;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CategoryResponse;
import ru.drarerex.core.model.network.OffersFilter;
import ru.drarerex.offers.model.OffersItem;

public class IOffersFragment$$State extends MvpViewState<ru.drarerex.offers.ui.offers.IOffersFragment> implements ru.drarerex.offers.ui.offers.IOffersFragment {

    /**
     * Holds the filter list for replay; under AddToEndSingleStrategy a new showFilters command
     * replaces any earlier one with the same tag, so a newly attached view receives only the
     * latest list.
     */
    public class ShowFiltersCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final List<OffersFilter> items;

        ShowFiltersCommand(List<OffersFilter> items) {
            // AddToEndSingleStrategy matches commands by this tag string, so each method needs its
            // own tag; if two commands shared one, either could evict the other from the queue.
            super("showFilters", AddToEndSingleStrategy.class);
            // The list reference is stored, not copied, so changes the caller makes to that list
            // later are visible when the command replays.
            this.items = items;
        }

        /**
         * Runs when the queue replays to a view that attaches later; it repeats the original call
         * with the stored argument.
         */
        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showFilters(items);
        }
    }

    public class ShowSelectedCategoryCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final CategoryResponse category;

        ShowSelectedCategoryCommand(CategoryResponse category) {
            // Only the most recent selected category stays queued, because a newer command with
            // this tag replaces the older one.
            super("showSelectedCategory", AddToEndSingleStrategy.class);
            this.category = category;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showSelectedCategory(category);
        }
    }

    public class ShowBlockChangedCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final int position;

        ShowBlockChangedCommand(int position) {
            // SkipStrategy never keeps this command in the queue, so a position change sent while
            // no view is attached is lost rather than replayed; only views attached at call time
            // see it.
            super("showBlockChanged", SkipStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showBlockChanged(position);
        }
    }

    public class ShowBlocksCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        /**
         * The wildcard type lets callers pass a list of any OffersItem subtype without converting
         * it.
         */
        public final List<? extends OffersItem> items;

        ShowBlocksCommand(List<? extends OffersItem> items) {
            super("showBlocks", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showBlocks(items);
        }
    }

    public class FocusOnQueryCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        FocusOnQueryCommand() {
            // OneExecutionStateStrategy queues the command in beforeApply and removes it in
            // afterApply, so focus is requested once: at once if a view is attached, otherwise on
            // the next attach, and not again after that.
            super("focusOnQuery", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.focusOnQuery();
        }
    }

    public class ShowClearQueryAvailabilityCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final boolean isAvailable;

        ShowClearQueryAvailabilityCommand(boolean isAvailable) {
            // A later call replaces the queued flag, so a reattached view gets only the last
            // availability value and not the sequence of changes.
            super("showClearQueryAvailability", AddToEndSingleStrategy.class);
            this.isAvailable = isAvailable;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showClearQueryAvailability(isAvailable);
        }
    }

    public class ShowSelectedFilterCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final OffersFilter filter;

        ShowSelectedFilterCommand(OffersFilter filter) {
            // Replaced as a whole by the next showSelectedFilter call, so no more than one
            // selected filter waits in the queue.
            super("showSelectedFilter", AddToEndSingleStrategy.class);
            this.filter = filter;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showSelectedFilter(filter);
        }
    }

    public class ShowDialogCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        /**
         * The dialog object is held until the command runs once; while no view is attached it
         * stays referenced from the queue.
         */
        public final DialogFragment dialog;

        ShowDialogCommand(DialogFragment dialog) {
            super("showDialog", OneExecutionStateStrategy.class);
            this.dialog = dialog;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showDialog(dialog);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // One-shot, so an error sent while detached is shown once on the next attach and not
            // shown again after later reattachments.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showError(message);
        }
    }

    public class MakeNavigationActionCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // One-shot like the dialog and error commands, so a navigation action is carried out
            // once and is not repeated when a view attaches again.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    public class ShowBlocksChangesCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        ShowBlocksChangesCommand() {
            // Has no arguments; it signals a change in the blocks once, and a call made while
            // detached is replayed on the next attach.
            super("showBlocksChanges", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showBlocksChanges();
        }
    }

    /**
     * The three values travel under one tag, so a new call replaces all of them together; for
     * example, a loading call followed by an error call leaves only the error command queued.
     */
    public class ShowBlocksLoadingStateCommand extends ViewCommand<ru.drarerex.offers.ui.offers.IOffersFragment> {
        public final LoadingState loadingState;
        public final boolean isReload;
        public final String errorMessage;

        ShowBlocksLoadingStateCommand(LoadingState loadingState, boolean isReload, String errorMessage) {
            super("showBlocksLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.isReload = isReload;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ru.drarerex.offers.ui.offers.IOffersFragment mvpView) {
            mvpView.showBlocksLoadingState(loadingState, isReload, errorMessage);
        }
    }

    /**
     * beforeApply runs before the view check so the command is queued even with no view; the early
     * return skips afterApply, which keeps the one-shot command pending until a view attaches.
     */
    @Override
    public void focusOnQuery() {
        FocusOnQueryCommand focusOnQueryCommand = new FocusOnQueryCommand();
        viewCommands.beforeApply(focusOnQueryCommand);

        // hasNotView is true when no view is attached, and the call then ends here.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call, so the state can drive more than one view at once.
        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.focusOnQuery();
        }

        // For one-shot commands this removes the just-delivered command so it is not replayed to a
        // view that attaches later.
        viewCommands.afterApply(focusOnQueryCommand);
    }

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    /**
     * With SkipStrategy beforeApply queues nothing, so the early return for a missing view simply
     * drops this update.
     */
    @Override
    public void showBlockChanged(int position) {
        ShowBlockChangedCommand showBlockChangedCommand = new ShowBlockChangedCommand(position);
        viewCommands.beforeApply(showBlockChangedCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showBlockChanged(position);
        }

        viewCommands.afterApply(showBlockChangedCommand);
    }

    /**
     * Replacing the queued showBlocks command means a reattached view is rebuilt from the newest
     * list only.
     */
    @Override
    public void showBlocks(List<? extends OffersItem> items) {
        ShowBlocksCommand showBlocksCommand = new ShowBlocksCommand(items);
        viewCommands.beforeApply(showBlocksCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showBlocks(items);
        }

        viewCommands.afterApply(showBlocksCommand);
    }

    @Override
    public void showBlocksChanges() {
        ShowBlocksChangesCommand showBlocksChangesCommand = new ShowBlocksChangesCommand();
        viewCommands.beforeApply(showBlocksChangesCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showBlocksChanges();
        }

        viewCommands.afterApply(showBlocksChangesCommand);
    }

    /**
     * All three arguments reach each view unchanged; errorMessage is passed whatever the loading
     * state is.
     */
    @Override
    public void showBlocksLoadingState(LoadingState loadingState, boolean isReload, String errorMessage) {
        ShowBlocksLoadingStateCommand showBlocksLoadingStateCommand = new ShowBlocksLoadingStateCommand(loadingState, isReload, errorMessage);
        viewCommands.beforeApply(showBlocksLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showBlocksLoadingState(loadingState, isReload, errorMessage);
        }

        viewCommands.afterApply(showBlocksLoadingStateCommand);
    }

    @Override
    public void showClearQueryAvailability(boolean isAvailable) {
        ShowClearQueryAvailabilityCommand showClearQueryAvailabilityCommand = new ShowClearQueryAvailabilityCommand(isAvailable);
        viewCommands.beforeApply(showClearQueryAvailabilityCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showClearQueryAvailability(isAvailable);
        }

        viewCommands.afterApply(showClearQueryAvailabilityCommand);
    }

    /**
     * The same dialog instance goes to every attached view in turn.
     */
    @Override
    public void showDialog(DialogFragment dialog) {
        ShowDialogCommand showDialogCommand = new ShowDialogCommand(dialog);
        viewCommands.beforeApply(showDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showDialog(dialog);
        }

        viewCommands.afterApply(showDialogCommand);
    }

    /**
     * Delivered to attached views at once; if none are attached, the message waits in the queue
     * for the next attach.
     */
    @Override
    public void showError(String message) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(message);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showError(message);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    /**
     * The list object given here is the one each view receives, both now and on replay.
     */
    @Override
    public void showFilters(List<OffersFilter> items) {
        ShowFiltersCommand showFiltersCommand = new ShowFiltersCommand(items);
        viewCommands.beforeApply(showFiltersCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showFilters(items);
        }

        viewCommands.afterApply(showFiltersCommand);
    }

    /**
     * Queued before delivery so a view that attaches later still shows the current category.
     */
    @Override
    public void showSelectedCategory(CategoryResponse category) {
        ShowSelectedCategoryCommand showSelectedCategoryCommand = new ShowSelectedCategoryCommand(category);
        viewCommands.beforeApply(showSelectedCategoryCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showSelectedCategory(category);
        }

        viewCommands.afterApply(showSelectedCategoryCommand);
    }

    /**
     * Works like showSelectedCategory: queued under its own tag and replaced by the next call.
     */
    @Override
    public void showSelectedFilter(OffersFilter filter) {
        ShowSelectedFilterCommand showSelectedFilterCommand = new ShowSelectedFilterCommand(filter);
        viewCommands.beforeApply(showSelectedFilterCommand);

        if (hasNotView()) {
            return;
        }

        for(ru.drarerex.offers.ui.offers.IOffersFragment viewState : views) {
            viewState.showSelectedFilter(filter);
        }

        viewCommands.afterApply(showSelectedFilterCommand);
    }
}
