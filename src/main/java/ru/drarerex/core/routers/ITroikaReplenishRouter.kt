/*
 * Declares the screens of the Troika top-up flow. It returns an NFC activity Intent plus several
 * Fragments and DialogFragments, each built from network model types.
 */
package ru.drarerex.core.routers

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import ru.drarerex.core.model.network.Information
import ru.drarerex.core.model.network.ResultModal
import ru.drarerex.core.model.network.TroikaReplenishPaymentType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethodType
import ru.drarerex.core.model.network.TroikaReplenishWriteMethods

interface ITroikaReplenishRouter {
    fun getNfcActivity(context: Context): Intent

    /**
     * Only paymentType is required. Because it comes after defaulted parameters, callers that skip
     * troikaNumber or cardTagUid must pass it by name.
     */
    fun getTroikaReplenish(
        troikaNumber: Long? = null,
        cardTagUid: String? = null,
        paymentType: TroikaReplenishPaymentType,
        isUnauthorizedReplenish: Boolean = false
    ): Fragment

    /**
     * All three arguments default to null, so a call may pass none of them.
     */
    fun getSuccessReplenishFragment(
        paymentUid: String? = null,
        provider: String? = null,
        params: Map<String, String>? = null
    ): Fragment

    fun getResultDialog(modalData: ResultModal): DialogFragment

    fun getHowToWriteReplenish(type: TroikaReplenishWriteMethodType): Fragment
    fun getWritingMethodsDialog(data: TroikaReplenishWriteMethods? = null): DialogFragment

    fun getInformation(information: Information): Fragment
}
