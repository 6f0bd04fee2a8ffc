/*
 * Declares the two one-shot actions the NFC-disabled dialog must perform; @OneExecution makes each
 * one reach a view once rather than being replayed.
 */
package ru.drarerex.troika_replenish.ui.nfc_disabled;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

public interface INfcDisabledDialogFragment extends MvpView {

    @OneExecution
    void openSetting();

    @OneExecution
    void dismissDialog();
}
