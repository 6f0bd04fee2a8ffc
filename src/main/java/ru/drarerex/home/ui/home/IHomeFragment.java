/*
 * Lists every call the home screen's presenter can make on its view; the state class turns each of
 * them into a queued command.
 */
package ru.drarerex.home.ui.home;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.HeaderModalType;
import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.ProfileStatus;
import ru.drarerex.home.model.HomeItem;

public interface IHomeFragment extends MvpView {

    @OneExecution
    void openLocationSettings();

    @OneExecution
    void requestLocationPermission();

    @OneExecution
    void makeNavigationAction(MainNavigationAction mainNavigationAction);

    /**
     * Unannotated, so the latest status and tooltip flag are kept and replayed to a view that
     * reattaches.
     */
    void showProfileStatus(ProfileStatus profileStatus, boolean isTooltipClosed);

    void showBonuses(int bonuses);

    void showExperience(int exp);

    void showUnreadNotifications(int unreadNotifications);

    @OneExecution
    void showBlockChanged(int position);

    @OneExecution
    void showBlocksChanges();

    /**
     * Unannotated, so the newest item list and flag persist in the queue and restore the dashboard
     * whenever a view attaches.
     */
    void showDashboard(List<? extends HomeItem> homeItems, boolean enableStatus);

    void showDashboardLoadingState(LoadingState loadingState, boolean isDashboardEmpty, boolean isErrorStatus, String error);

    @OneExecution
    void showDialogFragment(DialogFragment dialogFragment);

    @OneExecution
    void showError(String error);

    @OneExecution
    void showLocationDisabled();

    @OneExecution
    void openHeaderInfo(HeaderModalType type);

    @OneExecution
    void openTutorialChat();
}
