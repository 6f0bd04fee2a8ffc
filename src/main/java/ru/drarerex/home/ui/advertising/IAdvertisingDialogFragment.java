/*
 * Declares the advertising dialog's view calls; the annotations choose the queue strategy the
 * state class builds into each command.
 */
package ru.drarerex.home.ui.advertising;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.network.OrdCreatives;

public interface IAdvertisingDialogFragment extends MvpView {
    @OneExecution
    void closeDialog();

    @OneExecution
    void openLink(String url);

    @OneExecution
    void advUrlCopied();

    void showData(OrdCreatives data);
}
