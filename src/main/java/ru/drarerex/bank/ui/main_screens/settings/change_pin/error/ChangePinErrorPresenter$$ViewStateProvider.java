/*
 * Supplies Moxy with the view state for ChangePinErrorPresenter, creating a new
 * IChangePinErrorDialogFragment$$State on each call.
 */
package ru.drarerex.bank.ui.main_screens.settings.change_pin.error;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ChangePinErrorPresenter$$ViewStateProvider extends ViewStateProvider {
   public MvpViewState<? extends MvpView> getViewState() {
      return new IChangePinErrorDialogFragment$$State();
   }
}
