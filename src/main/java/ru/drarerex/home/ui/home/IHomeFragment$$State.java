/*
 * Buffers every call the home screen's presenter makes on its view and forwards it through Moxy's
 * view-command queue. Each method wraps its arguments in a command and registers it with the
 * queue. It then returns early if no view is attached; otherwise it calls the same method on each
 * attached view and lets the queue finish. Profile status, bonuses, experience, unread count,
 * dashboard items and dashboard loading state use add-to-end-single, so the newest of each is
 * replayed to any view that attaches. The other calls are one-execution: they go to the views
 * attached at call time, or else once to the next view that attaches.
 */
package ru.drarerex.home.ui.home;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.drarerex.core.model.entity.HeaderModalType;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileStatus;
import ru.drarerex.home.model.HomeItem;

public class IHomeFragment$$State extends MvpViewState<IHomeFragment> implements IHomeFragment {

    @Override
    public void openLocationSettings() {
        OpenLocationSettingsCommand openLocationSettingsCommand = new OpenLocationSettingsCommand();
        // Registering before the view check lets a location-settings request made while the
        // fragment is detached still reach it once it attaches.
        viewCommands.beforeApply(openLocationSettingsCommand);

        // With no view attached, afterApply is never reached, so a one-execution command stays
        // queued instead of being dropped.
        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.openLocationSettings();
        }

        // For this one-execution command, afterApply removes it from the queue, so a later
        // reattach does not open the settings a second time.
        viewCommands.afterApply(openLocationSettingsCommand);
    }

    public class OpenLocationSettingsCommand extends ViewCommand<IHomeFragment> {
        OpenLocationSettingsCommand() {
            // The string is the command's tag, matching the view method name; the strategy class
            // decides how the command is kept in or removed from the queue.
            super("openLocationSettings", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.openLocationSettings();
        }
    }

    @Override
    public void requestLocationPermission() {
        RequestLocationPermissionCommand requestLocationPermissionCommand = new RequestLocationPermissionCommand();
        // A permission request issued before the view attaches is delivered once on attach; with
        // several views attached, each of them receives it.
        viewCommands.beforeApply(requestLocationPermissionCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.requestLocationPermission();
        }

        viewCommands.afterApply(requestLocationPermissionCommand);
    }

    public class RequestLocationPermissionCommand extends ViewCommand<IHomeFragment> {
        RequestLocationPermissionCommand() {
            super("requestLocationPermission", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.requestLocationPermission();
        }
    }

    @Override
    public void makeNavigationAction(MainNavigationAction mainNavigationAction) {
        // The action object is captured in the command so that a queued navigation reaches the
        // next attached view unchanged.
        MakeNavigationActionCommand makeNavigationActionCommand = new MakeNavigationActionCommand(mainNavigationAction);
        viewCommands.beforeApply(makeNavigationActionCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.makeNavigationAction(mainNavigationAction);
        }

        viewCommands.afterApply(makeNavigationActionCommand);
    }

    public class MakeNavigationActionCommand extends ViewCommand<IHomeFragment> {
        public final MainNavigationAction action;

        MakeNavigationActionCommand(MainNavigationAction mainNavigationAction) {
            // Being one-execution, a queued navigation runs once and is not repeated when the view
            // is recreated and the queue is replayed.
            super("makeNavigationAction", OneExecutionStateStrategy.class);
            this.action = mainNavigationAction;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.makeNavigationAction(action);
        }
    }

    @Override
    public void showProfileStatus(ProfileStatus profileStatus, boolean isTooltipClosed) {
        // Both arguments are stored together, so a replay restores the status and the tooltip flag
        // as one pair.
        ShowProfileStatusCommand showProfileStatusCommand = new ShowProfileStatusCommand(profileStatus, isTooltipClosed);
        viewCommands.beforeApply(showProfileStatusCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showProfileStatus(profileStatus, isTooltipClosed);
        }

        viewCommands.afterApply(showProfileStatusCommand);
    }

    public class ShowProfileStatusCommand extends ViewCommand<IHomeFragment> {
        public final ProfileStatus profileStatus;
        public final boolean isTooltipClosed;

        ShowProfileStatusCommand(ProfileStatus profileStatus, boolean isTooltipClosed) {
            // Add-to-end-single means two showProfileStatus calls leave only the second command
            // queued, so a reattaching view sees the latest status once, not both.
            super("showProfileStatus", AddToEndSingleStrategy.class);
            this.profileStatus = profileStatus;
            this.isTooltipClosed = isTooltipClosed;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showProfileStatus(profileStatus, isTooltipClosed);
        }
    }

    @Override
    public void showBonuses(int bonuses) {
        // The int is copied into the command, so a value of 120 is replayed as 120 whatever
        // happens to the caller's variable afterwards.
        ShowBonusesCommand showBonusesCommand = new ShowBonusesCommand(bonuses);
        viewCommands.beforeApply(showBonusesCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showBonuses(bonuses);
        }

        viewCommands.afterApply(showBonusesCommand);
    }

    public class ShowBonusesCommand extends ViewCommand<IHomeFragment> {
        public final int bonuses;

        ShowBonusesCommand(int bonuses) {
            // Bonuses, experience and unread count each keep their own latest entry. The strategy
            // matches queued commands by command class, so a new bonus value does not remove the
            // queued experience value.
            super("showBonuses", AddToEndSingleStrategy.class);
            this.bonuses = bonuses;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showBonuses(bonuses);
        }
    }

    @Override
    public void showExperience(int exp) {
        ShowExperienceCommand showExperienceCommand = new ShowExperienceCommand(exp);
        viewCommands.beforeApply(showExperienceCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showExperience(exp);
        }

        viewCommands.afterApply(showExperienceCommand);
    }

    public class ShowExperienceCommand extends ViewCommand<IHomeFragment> {
        public final int experience;

        ShowExperienceCommand(int exp) {
            super("showExperience", AddToEndSingleStrategy.class);
            // The exp argument is stored under the field name experience and passed back unchanged
            // by apply.
            this.experience = exp;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showExperience(experience);
        }
    }

    @Override
    public void showUnreadNotifications(int unreadNotifications) {
        ShowUnreadNotificationsCommand showUnreadNotificationsCommand = new ShowUnreadNotificationsCommand(unreadNotifications);
        viewCommands.beforeApply(showUnreadNotificationsCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showUnreadNotifications(unreadNotifications);
        }

        viewCommands.afterApply(showUnreadNotificationsCommand);
    }

    public class ShowUnreadNotificationsCommand extends ViewCommand<IHomeFragment> {
        public final int count;

        ShowUnreadNotificationsCommand(int count) {
            super("showUnreadNotifications", AddToEndSingleStrategy.class);
            // A count of 0 is stored and replayed like any other value, so a reattaching view is
            // still told the current number.
            this.count = count;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showUnreadNotifications(count);
        }
    }

    @Override
    public void showBlockChanged(int position) {
        // A single-position update goes to the views attached now, or once to the next view that
        // attaches.
        ShowBlockChangedCommand showBlockChangedCommand = new ShowBlockChangedCommand(position);
        viewCommands.beforeApply(showBlockChangedCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showBlockChanged(position);
        }

        viewCommands.afterApply(showBlockChangedCommand);
    }

    public class ShowBlockChangedCommand extends ViewCommand<IHomeFragment> {
        public final int position;

        ShowBlockChangedCommand(int position) {
            // One-execution, so after delivery the position change leaves the queue and is not
            // repeated on later reattaches.
            super("showBlockChanged", OneExecutionStateStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showBlockChanged(position);
        }
    }

    @Override
    public void showBlocksChanges() {
        ShowBlocksChangesCommand showBlocksChangesCommand = new ShowBlocksChangesCommand();
        // Like showBlockChanged, this whole-list change notice is one-execution and leaves the
        // queue after delivery.
        viewCommands.beforeApply(showBlocksChangesCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showBlocksChanges();
        }

        viewCommands.afterApply(showBlocksChangesCommand);
    }

    public class ShowBlocksChangesCommand extends ViewCommand<IHomeFragment> {
        ShowBlocksChangesCommand() {
            // A reattaching view does not get this notice again; what it rebuilds from is the
            // queued ShowDashboardCommand.
            super("showBlocksChanges", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showBlocksChanges();
        }
    }

    @Override
    public void showDashboard(List<? extends HomeItem> homeItems, boolean enableStatus) {
        // The command keeps the list reference without copying it, so a replay shows that list's
        // contents as they are at replay time.
        ShowDashboardCommand showDashboardCommand = new ShowDashboardCommand(homeItems, enableStatus);
        viewCommands.beforeApply(showDashboardCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showDashboard(homeItems, enableStatus);
        }

        viewCommands.afterApply(showDashboardCommand);
    }

    public class ShowDashboardCommand extends ViewCommand<IHomeFragment> {
        public final List<? extends HomeItem> items;
        public final boolean hasMore;

        ShowDashboardCommand(List<? extends HomeItem> homeItems, boolean enableStatus) {
            // Add-to-end-single keeps one dashboard command; each new showDashboard call replaces
            // the earlier one and moves it to the end of the queue.
            super("showDashboard", AddToEndSingleStrategy.class);
            this.items = homeItems;
            // hasMore holds the enableStatus argument, and apply passes it back in the same
            // position, so the view gets the value it was called with.
            this.hasMore = enableStatus;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showDashboard(items, hasMore);
        }
    }

    @Override
    public void showDashboardLoadingState(LoadingState loadingState, boolean isDashboardEmpty, boolean isErrorStatus, String error) {
        // Every loading-state change is queued, but only the latest one survives. A view attaching
        // after a load has finished therefore sees the final state rather than an earlier loading
        // one.
        ShowDashboardLoadingStateCommand showDashboardLoadingStateCommand = new ShowDashboardLoadingStateCommand(loadingState, isDashboardEmpty, isErrorStatus, error);
        viewCommands.beforeApply(showDashboardLoadingStateCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showDashboardLoadingState(loadingState, isDashboardEmpty, isErrorStatus, error);
        }

        viewCommands.afterApply(showDashboardLoadingStateCommand);
    }

    public class ShowDashboardLoadingStateCommand extends ViewCommand<IHomeFragment> {
        public final LoadingState loadingState;
        public final boolean isReload;
        public final boolean isEmpty;
        public final String errorMessage;

        ShowDashboardLoadingStateCommand(LoadingState loadingState, boolean isDashboardEmpty, boolean isErrorStatus, String error) {
            super("showDashboardLoadingState", AddToEndSingleStrategy.class);
            this.loadingState = loadingState;
            // isReload receives isDashboardEmpty and isEmpty receives isErrorStatus. apply hands
            // them back in the same argument order, so the view's parameters line up with the
            // original call.
            this.isReload = isDashboardEmpty;
            this.isEmpty = isErrorStatus;
            // The error string is stored as given, including null, and replayed unchanged with the
            // rest of the state.
            this.errorMessage = error;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showDashboardLoadingState(loadingState, isReload, isEmpty, errorMessage);
        }
    }

    @Override
    public void showDialogFragment(DialogFragment dialogFragment) {
        // The same DialogFragment instance is handed to each attached view, or held for the next
        // one to attach.
        ShowDialogFragmentCommand showDialogFragmentCommand = new ShowDialogFragmentCommand(dialogFragment);
        viewCommands.beforeApply(showDialogFragmentCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showDialogFragment(dialogFragment);
        }

        viewCommands.afterApply(showDialogFragmentCommand);
    }

    public class ShowDialogFragmentCommand extends ViewCommand<IHomeFragment> {
        public final DialogFragment dialogFragment;

        ShowDialogFragmentCommand(DialogFragment dialogFragment) {
            // One-execution: the dialog is shown once and is not shown again when the view later
            // reattaches and the queue is replayed.
            super("showDialogFragment", OneExecutionStateStrategy.class);
            this.dialogFragment = dialogFragment;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showDialogFragment(dialogFragment);
        }
    }

    @Override
    public void showError(String error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        viewCommands.beforeApply(showErrorCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showError(error);
        }

        viewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<IHomeFragment> {
        public final String message;

        ShowErrorCommand(String error) {
            // Errors are one-execution, so a message is shown once and not repeated after a
            // rotation or reattach.
            super("showError", OneExecutionStateStrategy.class);
            this.message = error;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showError(message);
        }
    }

    @Override
    public void showLocationDisabled() {
        // A notice raised while detached is kept and shown once to the next view that attaches.
        ShowLocationDisabledCommand showLocationDisabledCommand = new ShowLocationDisabledCommand();
        viewCommands.beforeApply(showLocationDisabledCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.showLocationDisabled();
        }

        viewCommands.afterApply(showLocationDisabledCommand);
    }

    public class ShowLocationDisabledCommand extends ViewCommand<IHomeFragment> {
        ShowLocationDisabledCommand() {
            super("showLocationDisabled", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.showLocationDisabled();
        }
    }

    @Override
    public void openHeaderInfo(HeaderModalType type) {
        // The modal type chosen by the presenter is stored, so a queued open reaches the next
        // attached view with the same type.
        OpenHeaderInfoCommand openHeaderInfoCommand = new OpenHeaderInfoCommand(type);
        viewCommands.beforeApply(openHeaderInfoCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.openHeaderInfo(type);
        }

        viewCommands.afterApply(openHeaderInfoCommand);
    }

    public class OpenHeaderInfoCommand extends ViewCommand<IHomeFragment> {
        public final HeaderModalType type;

        OpenHeaderInfoCommand(HeaderModalType type) {
            super("openHeaderInfo", OneExecutionStateStrategy.class);
            this.type = type;
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.openHeaderInfo(type);
        }
    }

    @Override
    public void openTutorialChat() {
        // Opening the tutorial chat is one-execution, so a queued request opens it once and is
        // then removed from the queue.
        OpenTutorialChatCommand openTutorialChatCommand = new OpenTutorialChatCommand();
        viewCommands.beforeApply(openTutorialChatCommand);

        if (hasNotView()) {
            return;
        }

        for (IHomeFragment vo : views) {
            vo.openTutorialChat();
        }

        viewCommands.afterApply(openTutorialChatCommand);
    }

    public class OpenTutorialChatCommand extends ViewCommand<IHomeFragment> {
        OpenTutorialChatCommand() {
            super("openTutorialChat", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IHomeFragment mvpView) {
            mvpView.openTutorialChat();
        }
    }
}
