/*
 * Supplies the presenter with a new INfcDisabledDialogFragment$$State on each call, and that state
 * is the object behind getViewState().
 */
package ru.drarerex.troika_replenish.ui.nfc_disabled;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class NfcDisabledPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new INfcDisabledDialogFragment$$State();
    }
}
