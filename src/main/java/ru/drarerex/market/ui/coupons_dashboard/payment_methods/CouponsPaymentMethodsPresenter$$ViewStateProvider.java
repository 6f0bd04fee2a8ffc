/*
 * Supplies Moxy with a new ICouponsPaymentMethodsDialogFragment$$State, which queues and replays
 * view commands for CouponsPaymentMethodsPresenter.
 */
package ru.drarerex.market.ui.coupons_dashboard.payment_methods;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CouponsPaymentMethodsPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ICouponsPaymentMethodsDialogFragment$$State();
    }
}
