/*
 * Supplies the presenter with a new IRecoveryPhoneConfirmDialogFragment$$State, which queues and
 * replays the commands sent to its dialog view.
 */
package ru.drarerex.auth.ui.recovery.phone_confirm;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RecoveryPhoneConfirmPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IRecoveryPhoneConfirmDialogFragment$$State();
    }
}
