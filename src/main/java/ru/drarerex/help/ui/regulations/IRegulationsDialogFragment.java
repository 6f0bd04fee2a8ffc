/*
 * Declares the calls made on this view: showData uses the default strategy, while @OneExecution
 * calls are delivered once and not replayed.
 */
package ru.drarerex.help.ui.regulations;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.About;

public interface IRegulationsDialogFragment extends MvpView {

    void showData(About data);

    @OneExecution
    void showError(String message);

    @OneExecution
    void openLinkInBrowser(String link);

}
