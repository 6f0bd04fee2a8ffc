/*
 * Reports whether the device has an NFC adapter and whether it is switched on.
 */
package ru.drarerex.managers.managers

import android.content.Context
import android.nfc.NfcManager
import ru.drarerex.core.managers.IMifareClassicManager

class MifareClassicManager(context: Context) : IMifareClassicManager {

    /**
     * The safe cast yields null when no NFC service exists, which makes both checks below return
     * false.
     */
    private val nfcManager = context.getSystemService(Context.NFC_SERVICE) as? NfcManager

    override fun isNfcAvailable(): Boolean {
        return nfcManager?.defaultAdapter != null
    }

    override fun isNfcEnabled(): Boolean {
        return nfcManager?.defaultAdapter?.isEnabled == true
    }
}
