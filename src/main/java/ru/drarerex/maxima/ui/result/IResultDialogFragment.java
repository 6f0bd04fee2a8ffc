/*
 * Declares the result dialog's view. showInfo fills the dialog content and is replayed on
 * reattach, while showSuccess with a link is a one-time event.
 */
package ru.drarerex.maxima.ui.result;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.BuyProductModalAccount;
import ru.drarerex.core.model.network.Link;
import ru.drarerex.core.model.network.MaximaAdvantage;
import ru.drarerex.core.model.network.ResultModalButton;

public interface IResultDialogFragment extends MvpView {

    void showInfo(String title, String body, BuyProductModalAccount account, MaximaAdvantage howTo, ResultModalButton button);

    @OneExecution
    void showSuccess(Link link);
}
