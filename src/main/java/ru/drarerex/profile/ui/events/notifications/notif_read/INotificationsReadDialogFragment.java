/*
 * Declares the one-shot processResult call of this dialog view.
 */
package ru.drarerex.profile.ui.events.notifications.notif_read;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface INotificationsReadDialogFragment extends MvpView {

    @OneExecution
    public void processResult();
}
