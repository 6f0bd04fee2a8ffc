/*
 * NFC screen contract: processing state is a four-part snapshot restored on recreation, while the
 * success result and the NFC-disabled notice are delivered once.
 */
package ru.drarerex.troika_replenish.ui.nfc;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.drarerex.core.model.entity.LoadingState;
import ru.drarerex.core.model.network.ResultModal;
import ru.drarerex.troika_replenish.model.NfcProcessingState;

public interface INfcActivity extends MvpView {

    /**
     * The four values form one state replayed as a unit; the paired state class keeps only the
     * last call.
     */
    void showProcessingState(LoadingState loadingState,
                             NfcProcessingState processingState,
                             boolean isNfcError,
                             String errorMessage);

    @OneExecution
    void showSuccess(ResultModal modal);

    @OneExecution
    void showNfcDisabled();
}
