/*
 * Supplies Moxy with the view state for the detail info presenter, building a new
 * IDetailInfoDialogFragment$$State on each call.
 */
package ru.drarerex.bank.ui.main_screens.product_details.detail_info;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DetailInfoPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override // moxy.ViewStateProvider
    public MvpViewState<? extends MvpView> getViewState() {
        return new IDetailInfoDialogFragment$$State();
    }
}
