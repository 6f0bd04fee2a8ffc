/*
 * Screen contract for the payment methods dialog: the presenter shows the selection and the
 * clear-button visibility, and complete returns the chosen methods once.
 */
package ru.drarerex.market.ui.coupons_dashboard.payment_methods;

import java.util.ArrayList;
import java.util.Set;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface ICouponsPaymentMethodsDialogFragment extends MvpView {
    void showData(Set<String> methods);
    void showClearButton(boolean visible);

    @OneExecution
    void complete(ArrayList<String> methods);
}
