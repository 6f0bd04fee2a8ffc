/*
 * Declares view calls: show a URL, plus two completion events delivered once and never replayed.
 */
package ru.drarerex.subsription.ui.yookassa;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface IYooKassaActivity extends MvpView {

    void showData(String url);

    @OneExecution
    void completeReturn();

    @OneExecution
    void completeSuccess();

}
