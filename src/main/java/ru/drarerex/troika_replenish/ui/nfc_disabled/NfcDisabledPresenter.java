/*
 * Drives the NFC-disabled dialog. On first attach it asks mifareClassicManager whether NFC is
 * already on and, if it is, closes the dialog at once; otherwise the user's action or cancel click
 * opens settings or dismisses the dialog.
 */
package ru.drarerex.troika_replenish.ui.nfc_disabled;

import ru.drarerex.core.managers.IMifareClassicManager;
import ru.drarerex.core_ui.ui.base.BaseMvpPresenter;

public final class NfcDisabledPresenter extends BaseMvpPresenter<INfcDisabledDialogFragment> {

    private final IMifareClassicManager mifareClassicManager;

    public NfcDisabledPresenter(IMifareClassicManager mifareClassicManager) {
        this.mifareClassicManager = mifareClassicManager;
    }

    @Override
    protected void onFirstViewAttach() {
        // This check runs only on the first attach, so nothing here checks again if NFC is
        // switched on later.
        boolean isNfcEnabled = mifareClassicManager.isNfcEnabled();
        if (isNfcEnabled) {
            getViewState().dismissDialog();
        }
    }

    public final void processActionClick() {
        getViewState().openSetting();
    }

    public final void processCancelClick() {
        getViewState().dismissDialog();
    }
}
