/*
 * Moxy view state for the coupons heading screen. Each of the seven view methods wraps its
 * arguments in a command, passes it to viewCommands, and forwards the call to all attached views.
 * The heading, items and loading-state calls use AddToEndSingleStrategy, so the latest of each is
 * replayed to a view that attaches later. Navigation calls and showError use
 * OneExecutionStateStrategy, so each is delivered once and then discarded rather than repeated
 * after reattach.
 */
package ru.drarerex.market.ui.coupons_heading;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.CouponsHeading;
import ru.drarerex.market.model.CouponsDashboardItem;

public class ICouponsHeadingFragment$$State extends MvpViewState<ICouponsHeadingFragment> implements ICouponsHeadingFragment {

    @Override
    public void showHeading(CouponsHeading heading) {
        ShowHeadingCommand command = new ShowHeadingCommand(heading);
        // beforeApply runs first so the command enters the queue under its strategy whether or not
        // a view is attached; without it, a heading set while detached would be lost.
        viewCommands.beforeApply(command);

        // With no view attached, the call stops here and the queued command is replayed when a
        // view attaches.
        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.showHeading(heading);
        }

        // afterApply is the strategy's post-delivery step; under AddToEndSingleStrategy it leaves
        // the heading command queued for future replays.
        viewCommands.afterApply(command);
    }

    public class ShowHeadingCommand extends ViewCommand<ICouponsHeadingFragment> {
        /**
         * Keeps the reference passed in, so a replay delivers this same object.
         */
        public final CouponsHeading heading;

        ShowHeadingCommand(CouponsHeading heading) {
            // A new ShowHeadingCommand replaces the queued one instead of stacking. Example:
            // headings A then B sent while detached replay only B.
            super("showHeading", AddToEndSingleStrategy.class);
            this.heading = heading;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.showHeading(heading);
        }
    }

    @Override
    public void showItems(List<? extends CouponsDashboardItem> items) {
        ShowItemsCommand command = new ShowItemsCommand(items);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.showItems(items);
        }

        viewCommands.afterApply(command);
    }

    public class ShowItemsCommand extends ViewCommand<ICouponsHeadingFragment> {
        /**
         * The list is stored as given, and the wildcard type lets the command carry a list of any
         * CouponsDashboardItem subtype.
         */
        public final List<? extends CouponsDashboardItem> items;

        ShowItemsCommand(List<? extends CouponsDashboardItem> items) {
            // Only the latest items list stays queued, so a reattached view redraws once with
            // current data rather than once for every intermediate list.
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.showItems(items);
        }
    }

    @Override
    public void showHeadingLoadingState(LoadingState loadingState, String errorMessage) {
        ShowHeadingLoadingStateCommand command = new ShowHeadingLoadingStateCommand(loadingState, errorMessage);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.showHeadingLoadingState(loadingState, errorMessage);
        }

        viewCommands.afterApply(command);
    }

    public class ShowHeadingLoadingStateCommand extends ViewCommand<ICouponsHeadingFragment> {
        /**
         * The state and its error message travel in one command, so a replay cannot pair a new
         * loading state with an older error message.
         */
        public final LoadingState loadingState;
        public final String errorMessage;

        ShowHeadingLoadingStateCommand(LoadingState loadingState, String errorMessage) {
            super("showHeadingLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.errorMessage = errorMessage;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.showHeadingLoadingState(loadingState, errorMessage);
        }
    }

    @Override
    public void openPaymentMethods(ArrayList<String> selectedMethods) {
        OpenPaymentMethodsCommand command = new OpenPaymentMethodsCommand(selectedMethods);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.openPaymentMethods(selectedMethods);
        }

        viewCommands.afterApply(command);
    }

    public class OpenPaymentMethodsCommand extends ViewCommand<ICouponsHeadingFragment> {
        public final ArrayList<String> selectedMethods;

        OpenPaymentMethodsCommand(ArrayList<String> selectedMethods) {
            // OneExecutionStateStrategy keeps this command only until it reaches a view, and
            // afterApply then removes it, so reattaching does not reopen the payment methods
            // screen. Example: called while detached, it waits and fires once on the next attach.
            super("openPaymentMethods", OneExecutionStateStrategy.class);
            this.selectedMethods = selectedMethods;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.openPaymentMethods(selectedMethods);
        }
    }

    @Override
    public void openCategories(List<Long> categoryIds, ArrayList<String> paymentMethods, long headingId) {
        OpenCategoriesCommand command = new OpenCategoriesCommand(categoryIds, paymentMethods, headingId);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.openCategories(categoryIds, paymentMethods, headingId);
        }

        viewCommands.afterApply(command);
    }

    public class OpenCategoriesCommand extends ViewCommand<ICouponsHeadingFragment> {
        public final List<Long> selectedCategoryIds;
        public final ArrayList<String> paymentMethods;
        /**
         * headingId is a primitive long and is stored by value; the two lists are kept as the
         * references passed in.
         */
        public final long headingId;

        OpenCategoriesCommand(List<Long> selectedCategoryIds, ArrayList<String> paymentMethods, long headingId) {
            super("openCategories", OneExecutionStateStrategy.class);
            this.selectedCategoryIds = selectedCategoryIds;
            this.paymentMethods = paymentMethods;
            this.headingId = headingId;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.openCategories(selectedCategoryIds, paymentMethods, headingId);
        }
    }

    @Override
    public void makeNavigationAction(MainNavigationAction navigationAction) {
        MakeNavigationActionCommand command = new MakeNavigationActionCommand(navigationAction);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.makeNavigationAction(navigationAction);
        }

        viewCommands.afterApply(command);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ICouponsHeadingFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction action) {
            // One-shot like the other navigation commands, so the action is not performed a second
            // time when a view reattaches.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void showError(String message) {
        ShowErrorCommand command = new ShowErrorCommand(message);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (ICouponsHeadingFragment view : views) {
            view.showError(message);
        }

        viewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand<ICouponsHeadingFragment> {
        public final String message;

        ShowErrorCommand(String message) {
            // Errors are one-shot as well, so a message is shown once and not again after
            // reattach. The errorMessage carried by the loading-state command, by contrast, is
            // replayed.
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ICouponsHeadingFragment mvpView) {
            mvpView.showError(message);
        }
    }

}
