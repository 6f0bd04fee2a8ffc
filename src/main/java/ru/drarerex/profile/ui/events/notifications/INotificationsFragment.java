/*
 * Lists the updates a notification screen view accepts. Methods marked @OneExecution are delivered
 * once and are not replayed. The unmarked ones keep their latest call, which is replayed to a view
 * that attaches later.
 */
package ru.drarerex.profile.ui.events.notifications;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.entity.MainNavigationAction;
import ru.drarerex.core.model.network.NotificationResponse;

public interface INotificationsFragment extends MvpView {

    void showLoadingState(LoadingState loadingState);

    void updatePagingState(LoadingState state);

    void showData(List<NotificationResponse> items, boolean hasMore);

    @OneExecution
    void showDialog(DialogFragment dialogFragment);

    void updateNotificationMenu(boolean hasUnreadNotification);

    @OneExecution
    void showError(String message);

    @OneExecution
    void makeNavigationAction(MainNavigationAction action);

}
