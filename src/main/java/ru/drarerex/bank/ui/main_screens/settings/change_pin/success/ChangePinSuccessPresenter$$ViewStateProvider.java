/*
 * Supplies Moxy with the view state for ChangePinSuccessPresenter, building a new
 * IChangePinSuccessDialogFragment$$State on every getViewState call.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.success;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangePinSuccessPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IChangePinSuccessDialogFragment$$State();
    }
}
