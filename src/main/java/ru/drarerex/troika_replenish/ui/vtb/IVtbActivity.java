/*
 * View contract for the payment page: showPage is replayed to a recreated view, while the other
 * three calls are delivered only once.
 */
package ru.drarerex.troika_replenish.ui.vtb;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IVtbActivity extends MvpView {

    void showPage(String url);

    @OneExecution
    void completeSuccess(String paymentUid);

    @OneExecution
    void completeReturn();

    @OneExecution
    void showError(String message);
}
