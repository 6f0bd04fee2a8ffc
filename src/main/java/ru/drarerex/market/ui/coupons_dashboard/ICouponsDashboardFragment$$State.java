/*
 * Records each call the coupons dashboard presenter makes on its view as a command object,
 * forwards it to the attached views, and keeps a queue of commands that is replayed through each
 * command's apply method when a view attaches later. Every method follows the same order: it
 * builds the command and hands it to viewCommands.beforeApply so the command's strategy can update
 * the queue. It then stops if no view is attached, calls the same method on each attached view,
 * and finally calls afterApply. Display state uses AddToEndSingleStrategy, which keeps only the
 * newest command per tag, while errors, opening screens and navigation use
 * OneExecutionStateStrategy, so each runs once.
 */
package ru.drarerex.market.ui.coupons_dashboard;

import java.util.ArrayList;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileStatus;
import ru.drarerex.market.model.CouponsDashboardItem;

/**
 * Acts as the view the presenter talks to; views holds the fragments attached right now and
 * viewCommands is the queue replayed to each one that attaches.
 */
public class ICouponsDashboardFragment$$State extends MvpViewState<ICouponsDashboardFragment> implements ICouponsDashboardFragment {

    @Override
    public void showBonuses(int bonuses) {
        ShowBonusesCommand showBonusesCommand = new ShowBonusesCommand(bonuses);
        // beforeApply runs before the hasNotView check, so the command is queued even with no view
        // attached; AddToEndSingleStrategy drops any earlier showBonuses entry, so showBonuses(10)
        // followed by showBonuses(25) leaves only 25 to replay.
        viewCommands.beforeApply(showBonusesCommand);

        // With no attached view nothing is drawn now and afterApply is skipped; the queued command
        // reaches the next view that attaches.
        if (hasNotView()) return;

        // Attached views get the call directly, not through the command's apply, which is used
        // only for replay.
        for (ICouponsDashboardFragment value : views) {
            value.showBonuses(bonuses);
        }

        viewCommands.afterApply(showBonusesCommand);
    }

    /**
     * Snapshot of one showBonuses call; the tag given to super is what AddToEndSingleStrategy
     * matches when replacing the older entry.
     */
    public class ShowBonusesCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final int bonuses;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.showBonuses(bonuses);
        }

        ShowBonusesCommand(int bonuses) {
            super("showBonuses", AddToEndSingleStrategy.class);
            this.bonuses = bonuses;
        }
    }

    @Override
    public void showExperience(int experience) {
        ShowExperienceCommand showExperienceCommand = new ShowExperienceCommand(experience);
        // Experience entries replace each other under their own tag, independently of the bonuses
        // entry, so both latest values survive in the queue side by side.
        viewCommands.beforeApply(showExperienceCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.showExperience(experience);
        }

        viewCommands.afterApply(showExperienceCommand);
    }

    public class ShowExperienceCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final int experience;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.showExperience(experience);
        }

        ShowExperienceCommand(int experience) {
            super("showExperience", AddToEndSingleStrategy.class);
            this.experience = experience;
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        // OneExecutionStateStrategy appends the error here; if no view is attached it stays queued
        // and the next view to attach shows it once.
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.showError(error);
        }

        // For a one-execution command afterApply removes it from the queue, so a view attaching
        // later does not see the same message again.
        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<ICouponsDashboardFragment> {
        /**
         * Holds the text exactly as passed to showError, with no check on it.
         */
        public final String message;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.showError(message);
        }

        ShowErrorCommand(String message) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
        }
    }

    @Override
    public void showProfile(ProfileStatus profileStatus) {
        ShowProfileCommand showProfileCommand = new ShowProfileCommand(profileStatus);
        // Only the newest profile status stays queued; a view attaching later receives that one
        // and none of the earlier ones.
        viewCommands.beforeApply(showProfileCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.showProfile(profileStatus);
        }

        viewCommands.afterApply(showProfileCommand);
    }

    public class ShowProfileCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final ProfileStatus profileStatus;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.showProfile(profileStatus);
        }

        ShowProfileCommand(ProfileStatus profileStatus) {
            super("showProfile", AddToEndSingleStrategy.class);
            this.profileStatus = profileStatus;
        }
    }

    @Override
    public void showHeadingsLoadingState(LoadingState loadingState, boolean isCategoriesEmpty, String selectedCategoriesStringRepresentation) {
        // All three arguments live in one command, so a replay restores the loading state, the
        // emptiness flag and the category text from the same call rather than mixing values from
        // different calls.
        ShowHeadingsLoadingStateCommand showHeadingsLoadingStateCommand = new ShowHeadingsLoadingStateCommand(loadingState, isCategoriesEmpty, selectedCategoriesStringRepresentation);
        viewCommands.beforeApply(showHeadingsLoadingStateCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.showHeadingsLoadingState(loadingState, isCategoriesEmpty, selectedCategoriesStringRepresentation);
        }

        viewCommands.afterApply(showHeadingsLoadingStateCommand);
    }

    public class ShowHeadingsLoadingStateCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final LoadingState loadingState;
        public final boolean isEmpty;
        /**
         * Filled from the third argument, selectedCategoriesStringRepresentation, and handed back
         * in that same position by apply.
         */
        public final String errorMessage;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.showHeadingsLoadingState(loadingState, isEmpty, errorMessage);
        }

        ShowHeadingsLoadingStateCommand(LoadingState loadingState, boolean isEmpty, String errorMessage) {
            super("showHeadingsLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            this.isEmpty = isEmpty;
            this.errorMessage = errorMessage;
        }
    }

    @Override
    public void showItems(List<? extends CouponsDashboardItem> items) {
        // The command keeps the very list reference the presenter passed, so a replay shows that
        // list as it stands at replay time.
        ShowItemsCommand showItemsCommand = new ShowItemsCommand(items);
        viewCommands.beforeApply(showItemsCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.showItems(items);
        }

        viewCommands.afterApply(showItemsCommand);
    }

    public class ShowItemsCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final List<? extends CouponsDashboardItem> items;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.showItems(items);
        }

        ShowItemsCommand(List<? extends CouponsDashboardItem> items) {
            super("showItems", AddToEndSingleStrategy.class);
            this.items = items;
        }
    }

    @Override
    public void openCategories(List<Long> preselectedCategories, ArrayList<String> preselectedPaymentMethods) {
        OpenCategoriesCommand openCategoriesCommand = new OpenCategoriesCommand(preselectedCategories, preselectedPaymentMethods);
        // Opening the categories screen is one-shot: it is queued while no view is attached and
        // removed after delivery, so a reattached view does not open it a second time.
        viewCommands.beforeApply(openCategoriesCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.openCategories(preselectedCategories, preselectedPaymentMethods);
        }

        viewCommands.afterApply(openCategoriesCommand);
    }

    public class OpenCategoriesCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final List<Long> selectedCategoryIds;
        /**
         * Both the category ids and the payment methods are passed through unchanged to
         * openCategories, on live calls and on replay alike.
         */
        public final ArrayList<String> paymentMethods;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.openCategories(selectedCategoryIds, paymentMethods);
        }

        OpenCategoriesCommand(List<Long> selectedCategoryIds, ArrayList<String> paymentMethods) {
            super("openCategories", OneExecutionStateStrategy.class);
            this.selectedCategoryIds = selectedCategoryIds;
            this.paymentMethods = paymentMethods;
        }
    }

    @Override
    public void openPaymentMethods(ArrayList<String> preselectedMethods) {
        OpenPaymentMethodsCommand openPaymentMethodsCommand = new OpenPaymentMethodsCommand(preselectedMethods);
        // Same one-shot handling as openCategories, keyed by its own tag.
        viewCommands.beforeApply(openPaymentMethodsCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.openPaymentMethods(preselectedMethods);
        }

        viewCommands.afterApply(openPaymentMethodsCommand);
    }

    public class OpenPaymentMethodsCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final ArrayList<String> selectedMethods;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.openPaymentMethods(selectedMethods);
        }

        OpenPaymentMethodsCommand(ArrayList<String> selectedMethods) {
            super("openPaymentMethods", OneExecutionStateStrategy.class);
            this.selectedMethods = selectedMethods;
        }
    }

    @Override
    public void makeNavigationAction(MainNavigationAction action) {
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(action);
        // Navigation is one-shot too; once a view has received it, afterApply drops it so a
        // reattaching view does not repeat the navigation.
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) return;

        for (ICouponsDashboardFragment value : views) {
            value.makeNavigationAction(action);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<ICouponsDashboardFragment> {
        public final MainNavigationAction action;

        @Override
        public void apply(ICouponsDashboardFragment value) {
            value.makeNavigationAction(action);
        }

        MakeNavigationActionCommand(MainNavigationAction action) {
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = action;
        }
    }
}
