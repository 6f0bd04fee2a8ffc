/*
 * Stands in for the categories dialog view: each call becomes a command passed through
 * viewCommands and is then forwarded to the attached dialogs, and queued commands are replayed to
 * a dialog that attaches later. Clear-button visibility, category data and metadata loading state
 * keep only their latest command per method. complete and showError are delivered once and then
 * removed, so a reattached dialog neither completes again nor repeats an error.
 */
package ru.drarerex.market.ui.coupons_dashboard.categories;

import java.util.List;
import java.util.Set;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.CategoryResponse;

public class ICouponsCategoriesDialogFragment$$State extends MvpViewState<ICouponsCategoriesDialogFragment> implements ICouponsCategoriesDialogFragment {

    @Override
    public void complete(Set<Long> selectedCategories) {
        CompleteCommand completeCommand = new CompleteCommand(selectedCategories);
        // The completion is queued even with no dialog attached, so a dialog that attaches
        // afterwards still receives the chosen ids once.
        viewCommands.beforeApply(completeCommand);

        if (hasNotView()) return;

        for (ICouponsCategoriesDialogFragment value : views) {
            value.complete(selectedCategories);
        }

        // afterApply drops the completion after delivery, keeping it from being replayed.
        viewCommands.afterApply(completeCommand);
    }

    public class CompleteCommand extends ViewCommand<ICouponsCategoriesDialogFragment> {
        /**
         * Holds the set passed by the presenter itself, so a later change to that set would show
         * up in a replay.
         */
        public final Set<Long> selectedCategories;

        @Override
        public void apply(ICouponsCategoriesDialogFragment value) {
            value.complete(selectedCategories);
        }

        CompleteCommand(Set<Long> selectedCategories) {
            super("complete", OneExecutionStateStrategy.class);
            this.selectedCategories = selectedCategories;
        }
    }

    @Override
    public void showClearButton(boolean isVisible) {
        ShowClearButtonCommand showClearButtonCommand = new ShowClearButtonCommand(isVisible);
        // Only the newest visibility flag is kept: showClearButton(true) then
        // showClearButton(false) replays just false.
        viewCommands.beforeApply(showClearButtonCommand);

        if (hasNotView()) return;

        for (ICouponsCategoriesDialogFragment value : views) {
            value.showClearButton(isVisible);
        }

        viewCommands.afterApply(showClearButtonCommand);
    }

    public class ShowClearButtonCommand extends ViewCommand<ICouponsCategoriesDialogFragment> {
        public final boolean isVisible;

        @Override
        public void apply(ICouponsCategoriesDialogFragment value) {
            value.showClearButton(isVisible);
        }

        ShowClearButtonCommand(boolean isVisible) {
            super("showClearButton", AddToEndSingleStrategy.class);
            this.isVisible = isVisible;
        }
    }

    @Override
    public void showData(List<CategoryResponse> data, Set<Long> selectedCategories) {
        // Categories and current selection are stored in one command, so a replay restores both
        // together from the same call.
        ShowDataCommand showDataCommand = new ShowDataCommand(data, selectedCategories);
        viewCommands.beforeApply(showDataCommand);

        if (hasNotView()) return;

        for (ICouponsCategoriesDialogFragment value : views) {
            value.showData(data, selectedCategories);
        }

        viewCommands.afterApply(showDataCommand);
    }

    public class ShowDataCommand extends ViewCommand<ICouponsCategoriesDialogFragment> {
        public final List<CategoryResponse> data;
        /**
         * Passed back to showData in second position alongside the category list it belongs to.
         */
        public final Set<Long> selectedCategories;

        @Override
        public void apply(ICouponsCategoriesDialogFragment value) {
            value.showData(data, selectedCategories);
        }

        ShowDataCommand(List<CategoryResponse> data, Set<Long> selectedCategories) {
            super("showData", AddToEndSingleStrategy.class);
            this.data = data;
            this.selectedCategories = selectedCategories;
        }
    }

    @Override
    public void showError(String string) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(string);
        // The error is queued while no dialog is attached and shown once by the next one.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (ICouponsCategoriesDialogFragment value : views) {
            value.showError(string);
        }

        // The error is removed once delivered, so reattaching does not show it again.
        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ICouponsCategoriesDialogFragment> {
        public final String message;

        @Override
        public void apply(ICouponsCategoriesDialogFragment value) {
            value.showError(message);
        }

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }
    }

    @Override
    public void showMetadataLoadingState(LoadingState loadingState) {
        ShowMetadataLoadingStateCommand showMetadataLoadingStateCommand = new ShowMetadataLoadingStateCommand(loadingState);
        // Only the latest metadata loading state is replayed to a dialog that attaches.
        viewCommands.beforeApply(showMetadataLoadingStateCommand);

        if (hasNotView()) return;

        for (ICouponsCategoriesDialogFragment value : views) {
            value.showMetadataLoadingState(loadingState);
        }

        viewCommands.afterApply(showMetadataLoadingStateCommand);
    }

    public class ShowMetadataLoadingStateCommand extends ViewCommand<ICouponsCategoriesDialogFragment> {
        public final LoadingState loadingState;

        @Override
        public void apply(ICouponsCategoriesDialogFragment value) {
            value.showMetadataLoadingState(loadingState);
        }

        ShowMetadataLoadingStateCommand(LoadingState loadingState) {
            super("showMetadataLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
        }
    }
}
