/*
 * Supplies the presenter with a new IRecoveryPasswordEnterFragment$$State, which queues and
 * replays the commands sent to its view.
 */
package ru.drarerex.auth.ui.recovery.password_enter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class RecoveryPasswordEnterPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IRecoveryPasswordEnterFragment$$State();
    }
}
