/*
 * Implements the Troika replenish router interface by handing each request to the matching
 * screen's newInstance or makeIntent factory, so callers obtain fragments, dialogs and the NFC
 * activity intent without referencing the screen classes themselves. The class holds no state of
 * its own, and every argument is passed straight through to the factory without checks or
 * conversion.
 */
package ru.drarerex.troika_replenish.router

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods
import ru.drarerex.core.routers.ITroikaReplenishRouter
import ru.drarerex.troika_replenish.ui.how_write.HowToWriteReplenishFragment
import ru.drarerex.troika_replenish.ui.information.InformationFragment
import ru.drarerex.troika_replenish.ui.nfc.NfcActivity
import ru.drarerex.troika_replenish.ui.nfc_result.ResultDialogFragment
import ru.drarerex.troika_replenish.ui.replenish_result.SuccessReplenishFragment
import ru.drarerex.troika_replenish.ui.troika_replenish.TroikaReplenishFragment
import ru.drarerex.troika_replenish.ui.writing_methods.WritingMethodsDialogFragment

class TroikaReplenishRouter : ITroikaReplenishRouter {

    /**
     * The nullable payment uid, provider and params are forwarded as they are; any handling of
     * nulls is left to SuccessReplenishFragment.
     */
    override fun getSuccessReplenishFragment(
        paymentUid: String?,
        provider: String?,
        params: Map<String, String>?
    ): Fragment {
        return SuccessReplenishFragment.newInstance(
            paymentUid,
            provider,
            params
        )
    }

    /**
     * troikaNumber and cardTagUid may both be null, while paymentType and the unauthorized flag
     * are required; all four go to TroikaReplenishFragment.newInstance in the same order.
     */
    override fun getTroikaReplenish(
        troikaNumber: Long?,
        cardTagUid: String?,
        paymentType: TroikaReplenishPaymentType,
        isUnauthorizedReplenish: Boolean
    ): Fragment {
        return TroikaReplenishFragment.newInstance(
            troikaNumber,
            cardTagUid,
            paymentType,
            isUnauthorizedReplenish
        )
    }

    /**
     * Returns an Intent rather than a Fragment, so the caller must start the NFC activity with it.
     */
    override fun getNfcActivity(context: Context): Intent {
        return NfcActivity.makeIntent(context)
    }

    override fun getResultDialog(modalData: ResultModal): DialogFragment {
        return ResultDialogFragment.newInstance(modalData)
    }

    override fun getInformation(information: Information): Fragment {
        return InformationFragment.newInstance(information)
    }

    override fun getHowToWriteReplenish(type: TroikaReplenishWriteMethodType): Fragment {
        return HowToWriteReplenishFragment.newInstance(type)
    }

    /**
     * Unlike getResultDialog, this accepts nullable data and forwards it without a null check.
     */
    override fun getWritingMethodsDialog(data: TroikaReplenishWriteMethods?): DialogFragment {
        return WritingMethodsDialogFragment.newInstance(data)
    }

}
