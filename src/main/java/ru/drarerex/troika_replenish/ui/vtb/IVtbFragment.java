/*
 * Moxy view for a page screen: showPage is replayed, while openResult, showError and goBack each
 * run once.
 */
package ru.drarerex.troika_replenish.ui.vtb;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IVtbFragment extends MvpView {
    void showPage(String url);

    @OneExecution
    void openResult(String paymentUid);

    @OneExecution
    void showError(String errorMessage);

    @OneExecution
    void goBack();
}
